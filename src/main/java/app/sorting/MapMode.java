/*
 * Mode constants that each carry an integer value; only STOP uses -1.
 */
package app.sorting;

public enum MapMode {
  STOP(-1),
  MAP(30),
  RENTAL(5),
  RIDE(10),
  SCANNER(5);

  private int value;

  MapMode(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
