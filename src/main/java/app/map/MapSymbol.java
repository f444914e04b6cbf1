/*
 * Value object for one hub marker. It holds an id, a network id, a position, two icon sets (hub
 * styling and rack styling) and a shared text style, and passes the string "Hub" to its
 * superclass. Its Hub constructor fills both icon sets through SymbolIcons.Companion. That
 * companion derives the small icon name, count text, big and big-selected style names, and text
 * colors from the hub's vehicles or free racks. TextStyle and SymbolIcons are nested value types,
 * and all three classes compare, hash and print by every field.
 */
package app.map;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.Map;

import app.mobility.model.Hub;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable class to encapsulate all map symbol related details:
 *
 * @param hubId - hub id for which the symbol was created
 * @param networkId - network id of the hub
 * @param location - hub location with latitude and longitude
 * @param iconsHub - icon details of the hub symbol
 * @param iconsRack - icon details of the rack symbol
 * @param textStyle - text details of the symbol
 */
public final class MapSymbol extends app.pelretia.MapSymbol {
  private final int hubId;
  private final int networkId;
  private final LatLng location;
  /**
   * Icons used when the annotation type is HUB; toHubFeatures reads iconsRack for any other type.
   */
  private final SymbolIcons iconsHub;
  private final SymbolIcons iconsRack;
  private final TextStyle textStyle;

  /**
   * Takes prebuilt parts. The ids are primitives, and the location, icon sets and text style are
   * null-checked.
   */
  public MapSymbol(final int hubId, final int networkId, LatLng location, SymbolIcons iconsHub, SymbolIcons iconsRack, TextStyle textStyle){
    super("Hub");
    Intrinsics.checkNotNullParameter(location, "location");
    Intrinsics.checkNotNullParameter(iconsHub, "iconsHub");
    Intrinsics.checkNotNullParameter(iconsRack, "iconsRack");
    Intrinsics.checkNotNullParameter(textStyle, "textStyle");
    this.hubId = hubId;
    this.networkId = networkId;
    this.location = location;
    this.iconsHub = iconsHub;
    this.iconsRack = iconsRack;
    this.textStyle = textStyle;
  }

  /**
   * The hub's location must be non-null because it is converted with new LatLng; toHubSymbols
   * filters out hubs without one beforehand. Both icon sets receive the same color map and anchor,
   * and the text style is shared as passed.
   */
  public MapSymbol(Hub rackHub, Map<Integer, String> textColors, TextStyle textStyle, String bigIconAnchor){
    super("Hub");
    Intrinsics.checkNotNullParameter(rackHub, "rackHub");
    Intrinsics.checkNotNullParameter(textColors, "textColors");
    Intrinsics.checkNotNullParameter(textStyle, "textStyle");
    Intrinsics.checkNotNullParameter(bigIconAnchor, "bigIconAnchor");
    this.hubId = rackHub.getId();
    this.networkId = rackHub.getNetworkId();
    this.location = new LatLng(rackHub.getLocation());
    SymbolIcons.Companion companion = SymbolIcons.companion;
    // Hub icons reflect available vehicles through HubIconType, while rack icons reflect free
    // racks through the rack helpers. The two sets can therefore show different counts for the
    // same hub.
    SymbolIcons symbolIcons = companion.createHubIcons(rackHub, textColors, bigIconAnchor);
    iconsHub = symbolIcons;
    SymbolIcons symbolIcons2 = companion.createRackIcons(rackHub, textColors, bigIconAnchor);
    iconsRack = symbolIcons2;
    this.textStyle = textStyle;
  }

  public final int getHubId() {
    return hubId;
  }

  public final SymbolIcons getIconsHub() {
    return iconsHub;
  }

  public final SymbolIcons getIconsRack() {
    return iconsRack;
  }

  public final LatLng getLocation() {
    return location;
  }

  public final int getNetworkId() {
    return networkId;
  }

  public final TextStyle getTextStyle() {
    return textStyle;
  }

  public String toString() {
    return "Symbol(hubId=" + this.hubId + ", networkId=" + this.networkId + ", location=" + this.location + ", iconsHub=" + this.iconsHub + ", iconsRack=" + this.iconsRack + ", textStyle=" + this.textStyle + ")";
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (!(o instanceof MapSymbol)){ return false;}
    MapSymbol other = (MapSymbol) o;
    // All six fields must match. Two symbols for the same hub therefore differ once a count, style
    // or color inside either icon set changes.
    if (!(hubId == other.hubId)){ return false;}
    if (!(networkId == other.networkId)){ return false;}
    if (!Intrinsics.areEqual(location, other.location)) { return false;}
    if (!Intrinsics.areEqual(iconsHub, other.iconsHub)) { return false;}
    if (!Intrinsics.areEqual(iconsRack, other.iconsRack)) { return false;}
    if (!Intrinsics.areEqual(textStyle, other.textStyle)) { return false;}
    return true;
  }

  @Override
  public int hashCode() {
    // Same 31-multiplier chain over the fields equals compares, starting from hubId.
    int result = this.hubId;
    result = 31 * result + this.networkId;
    result = 31 * result + this.location.hashCode();
    result = 31 * result + this.iconsHub.hashCode();
    result = 31 * result + this.iconsRack.hashCode();
    result = 31 * result + this.textStyle.hashCode();
    return result;
  }

  /**
   * Immutable class to encapsulate the text style of the symbol
   *
   * - [TextStyle.size] - big icon text size
   * - [TextStyle.anchor] - big icon text anchor
   * - [TextStyle.offsetVertical] - big icon offset vertical
   * - [TextStyle.font] - big icon font
   */
  public static final class TextStyle {

    /**
     * Used as the symbol text size, with anchor as the text anchor and offsetVertical as the y
     * part of the text offset in toHubFeatures.
     */
    private final float size;
    private final String anchor;
    private final float offsetVertical;
    private final String font;

    /**
     * Anchor and font are null-checked, while size and offset are primitives and accept any value.
     */
    public TextStyle(float size, String anchor, float offsetVertical, String font){
      Intrinsics.checkNotNullParameter(anchor, "anchor");
      Intrinsics.checkNotNullParameter(font, "font");
      this.size = size;
      this.anchor = anchor;
      this.offsetVertical = offsetVertical;
      this.font = font;
    }

      public final String getAnchor () {
        return anchor;
      }

      public final float getOffsetVertical () {
        return offsetVertical;
      }

      public final float getSize () {
        return size;
      }
    @Override
    public String toString() {
      return "TextStyle(size=" + this.size + ", anchor=" + this.anchor + ", offsetVertical=" + this.offsetVertical + ", font=" + this.font + ")";
    }
    @Override
    public boolean equals(final Object o) {
      if (this == o) return true;
      if (!(o instanceof TextStyle)){ return false;}
      TextStyle other = (TextStyle) o;
      // Float fields compare as boxed Float, so NaN equals NaN and 0.0 differs from -0.0,
      // consistent with Float.hashCode below.
      if (!Intrinsics.areEqual((Object) size, (Object) other.size)) { return false;}
      if (!Intrinsics.areEqual(anchor, other.anchor)) { return false;}
      if (!Intrinsics.areEqual((Object) offsetVertical, (Object) other.offsetVertical)) { return false;}
      if (!Intrinsics.areEqual(font, other.font)) { return false;}
      return true;
    }
    @Override
    public int hashCode() {
      // Combines size, anchor, offset and font in that order, matching equals.
      int result = Float.hashCode(this.size);
      result = 31 * result + this.anchor.hashCode();
      result = 31 * result + Float.hashCode(this.offsetVertical);
      result = 31 * result + this.font.hashCode();
      return result;
    }
  }
  /**
   * Immutable class to encapsulate all symbol icon related details
   *
   * - [SymbolIcons.smallIconImage] - marker icon name which is used when the marker is small
   * - [SymbolIcons.bigIconText] - text of the big icon
   * - [SymbolIcons.bigIconImage] - big icon image name
   * - [SymbolIcons.bigIconTextColor] - text color of the big icon
   * - [SymbolIcons.bigSelectedIconImage] - big selected icon image name (when marker is selected)
   * - [SymbolIcons.bigSelectedIconTextColor] - big selected icon text color (when marker is selected)
   * - [SymbolIcons.bigIconAnchor] - anchor for the big icon position
   */
  public static final class SymbolIcons {

    /**
     * Shared factory instance used by MapSymbol's Hub constructor to build both icon sets.
     */
    public static final Companion companion = new Companion(null);
    private final String smallIconImage;
    private final String bigIconText;
    private final String bigIconImage;
    private final String bigIconTextColor;
    private final String bigSelectedIconImage;
    private final String bigSelectedIconTextColor;
    private final String bigIconAnchor;

    /**
     * Every argument is null-checked. This is why the Companion factories substitute default
     * colors rather than passing a missing map entry through.
     */
    public SymbolIcons(final String smallIconImage, final String bigIconText, final String bigIconImage, final String bigIconTextColor, final String bigSelectedIconImage, final String bigSelectedIconTextColor, final String bigIconAnchor) {
      Intrinsics.checkNotNullParameter(smallIconImage, "smallIconImage");
      Intrinsics.checkNotNullParameter(bigIconText, "bigIconText");
      Intrinsics.checkNotNullParameter(bigIconImage, "bigIconImage");
      Intrinsics.checkNotNullParameter(bigIconTextColor, "bigIconTextColor");
      Intrinsics.checkNotNullParameter(bigSelectedIconImage, "bigSelectedIconImage");
      Intrinsics.checkNotNullParameter(bigSelectedIconTextColor, "bigSelectedIconTextColor");
      Intrinsics.checkNotNullParameter(bigIconAnchor, "bigIconAnchor");
      this.smallIconImage = smallIconImage;
      this.bigIconText = bigIconText;
      this.bigIconImage = bigIconImage;
      this.bigIconTextColor = bigIconTextColor;
      this.bigSelectedIconImage = bigSelectedIconImage;
      this.bigSelectedIconTextColor = bigSelectedIconTextColor;
      this.bigIconAnchor = bigIconAnchor;
    }
    public static  final class Companion {
      private Companion() {}

      /**
       * The marker argument is ignored. The static companion field is created through this
       * constructor with null.
       */
      public Companion(DefaultConstructorMarker marker) {
        this();
      }

      /**
       * The small icon comes from HubAvailability for the hub. The big images and their text
       * colors come from HubIconType, looked up once for the normal state and once for the
       * selected state. The count text is the available vehicle count.
       */
      public final MapSymbol.SymbolIcons createHubIcons(Hub hub, Map< Integer, String > textColors, String bigIconAnchor){
        Intrinsics.checkNotNullParameter(hub, "hub");
        Intrinsics.checkNotNullParameter(textColors, "textColors");
        Intrinsics.checkNotNullParameter(bigIconAnchor, "bigIconAnchor");
        String smallIconImage = HubAvailability.companion.fromHub(hub).getIconName();
        // A count of zero or below shows as "0". For example, -1 gives "0" and 4 gives "4".
        String bigIconText = String.valueOf(hub.getAvailableVehiclesAmount() > 0 ? hub.getAvailableVehiclesAmount() : 0);
        HubIconType.Companion hubIconType = HubIconType.companion;
        // Only the +1 selected bit differs between the two lookups. For example, a hub with
        // vehicles and no priority maps to AVAILABLE (256) here and AVAILABLE_SELECTED (257) for
        // the selected image.
        String bigIconImage = hubIconType.findForHub(hub, false).getStyleName();
        String bigSelectedIconImage = hubIconType.findForHub(hub, true).getStyleName();
        // textColors is keyed by the chosen type's text color resource id. A missing entry falls
        // back to white for normal text and to black for selected text.
        String hubTextColor = textColors.get(hubIconType.findForHub(hub, false).getTextColorRes());
        String bigIconTextColor = hubTextColor == null ? "#FFFFFF" : hubTextColor;
        String selectedTextColor = textColors.get(hubIconType.findForHub(hub, true).getTextColorRes());
        String bigSelectedIconTextColor = selectedTextColor == null ? "#000000" : selectedTextColor;
        return new SymbolIcons(smallIconImage, bigIconText, bigIconImage, bigIconTextColor, bigSelectedIconImage, bigSelectedIconTextColor, bigIconAnchor);
      }

      /**
       * Mirrors createHubIcons for racks. RackIcon supplies the small icon name, and RackState,
       * queried with selected false and true, supplies the big images and text color resource ids.
       * The count text is the number of free racks.
       */
      public final MapSymbol.SymbolIcons createRackIcons(Hub rack, Map< Integer, String > textColors, String bigIconAnchor){
        Intrinsics.checkNotNullParameter(rack, "rack");
        Intrinsics.checkNotNullParameter(textColors, "textColors");
        Intrinsics.checkNotNullParameter(bigIconAnchor, "bigIconAnchor");
        String smallIconImage = RackIcon.companion.fromRack(rack).getIconName();
        // Free rack counts of zero or below show as "0". For example, 3 gives "3".
        String bigIconText = String.valueOf(rack.getFreeRacks() > 0 ? rack.getFreeRacks() : 0);
        RackState.Companion compa = RackState.companion;
        String bigIconImage = compa.fromRackState(rack, false).getIconName();
        String bigSelectedIconImage = compa.fromRackState(rack, true).getIconName();
        // Uses the same fallbacks as the hub icons: white when the normal color id has no entry,
        // and black when the selected one has none.
        String rackTextColor = textColors.get(compa.fromRackState(rack, false).getTextColorResId());
        String bigIconTextColor = rackTextColor == null ? "#FFFFFF" : rackTextColor;
        String selectedTextColor = textColors.get(compa.fromRackState(rack, true).getTextColorResId());
        String bigSelectedIconTextColor = selectedTextColor == null ? "#000000" : selectedTextColor;
        return new SymbolIcons(smallIconImage, bigIconText, bigIconImage, bigIconTextColor, bigSelectedIconImage, bigSelectedIconTextColor, bigIconAnchor);
      }
    }


    public final String getBigIconAnchor() {
      return bigIconAnchor;
    }

    public final String getBigIconImage() {
      return bigIconImage;
    }

    public final String getBigIconText() {
      return bigIconText;
    }

    public final String getBigIconTextColor() {
      return bigIconTextColor;
    }

    public final String getBigSelectedIconImage() {
      return bigSelectedIconImage;
    }

    public final String getBigSelectedIconTextColor() {
      return bigSelectedIconTextColor;
    }

    public final String getSmallIconImage() {
      return smallIconImage;
    }
    @Override
    public String toString() {
      return "Icons(smallIconImage=" + this.smallIconImage + ", bigIconText=" + this.bigIconText + ", bigIconImage=" + this.bigIconImage + ", bigIconTextColor=" + this.bigIconTextColor + ", bigSelectedIconImage=" + this.bigSelectedIconImage + ", bigSelectedIconTextColor=" + this.bigSelectedIconTextColor + ", bigIconAnchor=" + this.bigIconAnchor + ")";
    }
    @Override
    public boolean equals(final Object o) {
      if (this == o) return true;
      if (!(o instanceof SymbolIcons)){ return false;}
      SymbolIcons other = (SymbolIcons) o;
      // Compares all seven strings, including the count text, so a change in availability makes
      // the icon sets unequal.
      if (!Intrinsics.areEqual(smallIconImage, other.smallIconImage)) { return false;}
      if (!Intrinsics.areEqual(bigIconText, other.bigIconText)) { return false;}
      if (!Intrinsics.areEqual(bigIconImage, other.bigIconImage)) { return false;}
      if (!Intrinsics.areEqual(bigIconTextColor, other.bigIconTextColor)) { return false;}
      if (!Intrinsics.areEqual(bigSelectedIconImage, other.bigSelectedIconImage)) { return false;}
      if (!Intrinsics.areEqual(bigSelectedIconTextColor, other.bigSelectedIconTextColor)) { return false;}
      if (!Intrinsics.areEqual(bigIconAnchor, other.bigIconAnchor)) { return false;}
      return true;
    }
    @Override
    public int hashCode() {
      // Combines the seven strings in declaration order with the 31-multiplier chain, matching
      // equals.
      int result = this.smallIconImage.hashCode();
      result = 31 * result + this.bigIconText.hashCode();
      result = 31 * result + this.bigIconImage.hashCode();
      result = 31 * result + this.bigIconTextColor.hashCode();
      result = 31 * result + this.bigSelectedIconImage.hashCode();
      result = 31 * result + this.bigSelectedIconTextColor.hashCode();
      result = 31 * result + this.bigIconAnchor.hashCode();
      return result;
    }
  }
}
