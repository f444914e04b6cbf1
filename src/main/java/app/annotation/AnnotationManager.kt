/*
 * Draws rack areas as Mapbox line and fill annotations and rack locations as symbol annotations
 * with an icon and an optional label. initialize must run before any other call, because it
 * creates the three lateinit managers, registers the icon bitmaps in the style and attaches the
 * click listener. Each symbol stores its whole MapSymbol as JSON in its data, and the restyling
 * methods and the click listener parse it back to pick images, anchors and text. The symbols list
 * and the smallIcon flag are shared by every restyle, and a click publishes the clicked symbol's
 * hubId through clicks.
 */
package app.annotation

import android.content.res.Resources
import android.graphics.BitmapFactory
import app.map.MapArea
import app.map.MapSymbol
import app.map.RackIcon
import app.map.RackState
import app.pelretia.IconTypeKt.isSelectedIcon
import com.google.gson.Gson
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import rx.serialized.ClickCommand
import logging.Logger
import com.mapbox.mapboxsdk.plugins.annotation.FillManager
import com.mapbox.mapboxsdk.plugins.annotation.FillOptions
import com.mapbox.mapboxsdk.plugins.annotation.LineManager
import com.mapbox.mapboxsdk.plugins.annotation.LineOptions
import com.mapbox.mapboxsdk.plugins.annotation.OnSymbolClickListener
import com.mapbox.mapboxsdk.plugins.annotation.Symbol
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions

class AnnotationManager {

    /**
     * Size mode last passed to addSymbolAnnotations or setSmallIcon; the click listener and
     * redrawSymbols use it when restoring previously selected symbols.
     */
    private var smallIcon = false

    val clicks: ClickCommand<Int> = ClickCommand.create<Int>()

    private lateinit var lineManager: LineManager
    private lateinit var fillManager: FillManager
    private lateinit var symbolManager: SymbolManager

    /**
     * Mirrors the symbols created through symbolManager so they can be restyled in bulk;
     * replaceSymbols resets it together with deleteAll so the two stay in step.
     */
    private var symbols: MutableList<Symbol> = mutableListOf()
    private val gson = Gson()

    /**
     * Symbols that pass isSelectedIcon are first given the unselected style for the current size,
     * then the clicked one gets the big selected style, even in small mode, because selectSymbol
     * passes isSmall as false.
     */
    private val clickListener = OnSymbolClickListener { symbol ->

        restyleMatchingSymbols(symbols, smallIcon, gson) // Change current selected to their original style

        // Apply the selected style to the clicked symbol
        selectSymbol(symbol, gson)
        // The setters only change the Symbol objects, so updateSource is needed for the map to
        // show them.
        symbolManager.updateSource()

        // Notify the click to the outside
        val annotation = gson.fromJson(symbol.getData(), MapSymbol::class.java)
        // hubId comes from the JSON that createSymbolOptions stored in the symbol's data.
        clicks.onNext(annotation.hubId)
        true // Returning true avoids running the default behaviour
    }

    // layers
    val layerId: String
        get() = symbolManager.layerId

    fun initialize(mapView: MapView, mapboxMap: MapboxMap, style: Style) {
        lineManager = LineManager(mapView, mapboxMap, style)
        fillManager = FillManager(mapView, mapboxMap, style)
        // Allowing overlap and ignoring placement makes every icon and label draw even when they
        // collide.
        symbolManager = SymbolManager(mapView, mapboxMap, style).apply {
            setIconAllowOverlap(true)
            setTextAllowOverlap(true)
            setIconIgnorePlacement(true)
            setTextIgnorePlacement(true)
        }

        val resources = mapView.resources
        loadIcons(style, resources)
        symbolManager.addClickListener(clickListener)
    }

    /**
     * Creates one line and one fill per MapArea in two batched calls; existing areas are not
     * removed, so clearAreas must run first to avoid stacking duplicates.
     */
    fun drawAreaAnnotations(annotations: List<MapArea>) {
        val lineOptions = mutableListOf<LineOptions>()
        val fillOptions = mutableListOf<FillOptions>()

        for (annotation in annotations) {
            val lineOption = LineOptions()
                .withLatLngs(annotation.area)
                .withLineColor(annotation.rackColors.line)
                .withLineWidth(annotation.lineWidth)
            lineOptions.add(lineOption)

            val fillOption = FillOptions()
                .withLatLngs(listOf(annotation.area))
                .withFillColor(annotation.rackColors.fill)
                .withFillOpacity(annotation.fillOpacity)
            fillOptions.add(fillOption)
        }

        lineManager.create(lineOptions)
        fillManager.create(fillOptions)

        Logger.log("Annotations - Rack Line: ${lineManager.getAnnotations().size()} Fill: ${fillManager.getAnnotations().size()}")
    }

    /**
     * Appends to the existing symbols without deleting any; smallIcon changes even when the list
     * is empty, which alters how later restyles size existing symbols.
     */
    fun addSymbolAnnotations(annotations: List<MapSymbol>, isSmall: Boolean) {
        smallIcon = isSmall
        val symbolOptions = annotations.map { annotation ->
            createSymbolOptions(annotation, isSmall)
        }

        symbols.addAll(symbolManager.create(symbolOptions))
        Logger.log("Annotations - Rack Symbol: ${symbolManager.getAnnotations().size()}")
    }

    /**
     * Only symbols that pass isSelectedIcon are touched, and they return to the unselected style
     * for the current size.
     */
    fun redrawSymbols() {
        restyleMatchingSymbols(symbols, smallIcon, gson) // Change current selected to their original style
        symbolManager.updateSource()
    }

    fun clearAreas() {
        lineManager.deleteAll()
        fillManager.deleteAll()
    }

    fun replaceSymbols(annotations: List<MapSymbol>, isSmall: Boolean) {
        symbolManager.deleteAll()
        symbols = mutableListOf()
        addSymbolAnnotations(annotations, isSmall)
    }

    /**
     * Restyles every symbol; in big mode each keeps the selection look given by isSelectedIcon,
     * while small mode drops the label.
     */
    fun setSmallIcon(isSmall: Boolean) {
        smallIcon = isSmall
        restyleSymbols(symbols, isSmall, gson)
        symbolManager.updateSource()
    }

    //region Symbol Icon Private Methods

    // Registers the bitmaps of all rack icons and rack states in the style
    private fun loadIcons(style: Style, resources: Resources) {
        // Both enums go into one map keyed by iconName, and hashMapOf inserts pairs in order, so a
        // name shared by both keeps the RackState bitmap.
        style.addImages(
            hashMapOf(
                *RackIcon.values().map {
                    it.iconName to BitmapFactory.decodeResource(resources, it.iconResId)
                }.toTypedArray(),
                *RackState.values().map {
                    it.iconName to BitmapFactory.decodeResource(resources, it.iconResId)
                }.toTypedArray()
            )
        )
    }

    private fun createSymbolOptions(mapSymbol: MapSymbol, isSmall: Boolean): SymbolOptions {

        // The whole MapSymbol is kept as a JSON tree so later restyling can recover its images and
        // text from the symbol alone.
        val symbol = SymbolOptions()
            .withLatLng(mapSymbol.location)
            .withTextSize(mapSymbol.textStyle.size)
            .withData(Gson().toJsonTree(mapSymbol, MapSymbol::class.java))
            .withTextOffset(arrayOf(0f, mapSymbol.textStyle.offsetVertical))
            .withTextAnchor(mapSymbol.textStyle.anchor)

        // Small symbols get only the small image here; anchor and text stay unset, whereas
        // applyCenterStyle sets anchor "center" and clears the text.
        if(isSmall) {
            symbol.withIconImage(mapSymbol.iconsRack.smallIconImage)
        } else {
            symbol.withIconAnchor(mapSymbol.iconsRack.bigIconAnchor)
            symbol.withIconImage(mapSymbol.iconsRack.bigIconImage)
            symbol.withTextColor(mapSymbol.iconsRack.bigIconTextColor)
            symbol.withTextField(mapSymbol.iconsRack.bigIconText)
        }

        return symbol
    }

    private fun restyleSymbols(list: List<Symbol>, isSmall: Boolean, gson: Gson) {
        list.forEach { symbol ->
            applySymbolStyle(symbol, isSmall, isSelectedIcon(symbol), gson)
        }
    }

    private fun restyleMatchingSymbols(list: List<Symbol>, isSmall: Boolean, gson: Gson) {
        list.filter { isSelectedIcon(it) }.forEach { symbol ->
            refreshSymbol(symbol, isSmall, gson)
        }
    }

    private fun selectSymbol(symbol: Symbol, gson: Gson) {
        applySymbolStyle(symbol, false, true, gson)
    }

    private fun refreshSymbol(symbol: Symbol, isSmall: Boolean, gson: Gson) {
        applySymbolStyle(symbol, isSmall, false, gson)
    }

    /**
     * isSmall takes priority over isSelectedIcon, so a small symbol never shows the selected look.
     */
    private fun applySymbolStyle(symbol: Symbol, isSmall: Boolean, isSelectedIcon: Boolean, gson: Gson) {

        val mapSymbol = gson.fromJson(symbol.getData(), MapSymbol::class.java)

        if(isSmall) {
            applyCenterStyle(symbol, mapSymbol)
        } else {
            applyIconStyle(symbol, mapSymbol, isSelectedIcon)
        }
    }

    private fun applyCenterStyle(symbol: Symbol, mapSymbol: MapSymbol) {
        symbol.setIconImage(mapSymbol.iconsRack.smallIconImage)
        symbol.setIconAnchor("center")
        // A null text field removes the label that the big style may have set.
        symbol.setTextField(null)
    }

    private fun applyIconStyle(symbol: Symbol, mapSymbol: MapSymbol, isSelectedIcon: Boolean) {
        if(isSelectedIcon) {
            symbol.setIconImage(mapSymbol.iconsRack.bigSelectedIconImage)
            symbol.setTextColor(mapSymbol.iconsRack.bigSelectedIconTextColor)
        } else {
            symbol.setIconImage(mapSymbol.iconsRack.bigIconImage)
            symbol.setTextColor(mapSymbol.iconsRack.bigIconTextColor)
        }

        // Anchor and text are the same in both branches; only the image and text color depend on
        // selection.
        symbol.setIconAnchor(mapSymbol.iconsRack.bigIconAnchor)
        symbol.setTextField(mapSymbol.iconsRack.bigIconText)
    }

}
