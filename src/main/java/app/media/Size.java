package app.media;

public class Size {
  private final int width;
  private final int height;

  public Size(int width, int height) {
    this.width = width;
    this.height = height;
  }

  /**
   * create size for a given orientation
   *
   * @param width raw width before rotation
   * @param height raw height before rotation
   * @param orientationDegrees rotation in degrees
   */
  public Size(int width, int height, int orientationDegrees) {
    // Multiples of 180, including 0 and negatives such as -180, keep the sides; any other angle
    // swaps them, e.g. 640, 480 at 90 gives width 480, height 640.
    if (orientationDegrees % 180 == 0) {
      this.width = width;
      this.height = height;
    } else {
      // swap sides for a sideways rotation
      this.width = height;
      this.height = width;
    }
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public Size scale(float factor) {
    // The cast truncates toward zero, so factor 0.5 on 641 gives 320.
    return new Size((int) (factor * width), (int) (factor * height));
  }

  public Size divide(int division) {
    // A division of 0 throws ArithmeticException.
    return new Size(width / division, height / division);
  }

  @Override
  public String toString() {
    return new StringBuilder(9)
            .append(width)
            .append("x")
            .append(height)
            .toString();
  }
}
