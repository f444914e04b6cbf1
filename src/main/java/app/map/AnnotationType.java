package app.map;

/**
 * Annotation type for map symbols and areas which selects the styling
 * - HUB - hub styling
 * - RACK - rack styling
 */
public enum AnnotationType {
  /**
   * The mappers treat every value other than HUB as rack styling.
   */
  HUB, RACK
}
