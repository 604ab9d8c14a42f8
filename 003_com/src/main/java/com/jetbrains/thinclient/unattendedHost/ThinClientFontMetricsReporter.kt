/*
 * Keeps the thin client's text rendering properties in step with the host by measuring glyph
 * advances for the IDE's UI, editor and monospaced fonts at each distinct monitor scale and
 * pushing them through the RemoteControlSession. initialize wires display, look-and-feel, color
 * scheme and registry changes to updateFontMetrics, which rebuilds the full set with
 * getTextRenderingProperties and records which keys the client now holds. Separately,
 * onMisSizedTextRendering collects single keys seen while painting and sends them in one deferred
 * sendMetricsIfNotYet call that skips keys already sent. Log texts, font lookup keys, compared
 * font names and registry keys all come from decodeString, which decodes entries of a table built
 * in the companion's init and caches them.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.jetbrains.thinclient.unattendedHost

import com.intellij.ide.ui.AntialiasingType
import com.intellij.ide.ui.LafManagerListener
import com.intellij.ide.ui.UISettings
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.editor.colors.EditorColorsListener
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.impl.FontFamilyService
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.ui.AppUIUtil
import com.intellij.util.getApplication
import com.intellij.util.ui.UIUtil
import com.jetbrains.JBR
import com.jetbrains.codeWithMe.model.CharacterAdvances
import com.jetbrains.codeWithMe.model.FontMetrics
import com.jetbrains.codeWithMe.model.FontMetricsKey
import com.jetbrains.codeWithMe.model.FontType
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.RemoteTextRenderingProperties
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsAwtHint
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsEnabled
import com.jetbrains.rd.platform.codeWithMe.lux.textAntiAliasingHintToLx
import com.jetbrains.rd.platform.codeWithMe.lux.toAwtHint
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import java.awt.Font
import java.awt.Graphics2D
import java.awt.GraphicsEnvironment
import java.awt.RenderingHints
import java.awt.font.FontRenderContext
import java.awt.geom.AffineTransform
import javax.swing.SwingUtilities
import javax.swing.UIManager
import sun.java2d.SunGraphicsEnvironment

/**
 * Reports the host's font metrics to the thin client. The metrics are captured for every monitor scale together with
 * the antialiasing and fractional metrics settings used by the host, so the client can predict glyph sizes.
 */
class ThinClientFontMetricsReporter : ThinClientFontMetricsReporterBase {
  /**
   * Runtime accessor used by captureMetrics both to build metrics for a font and render context
   * and to read single code point widths from them.
   */
  private val fontMetricsAccessor = JBR.getFontMetricsAccessor()

  /**
   * Source of the screen devices whose default transforms give the monitor scales.
   */
  private val graphicsEnvironment =
    GraphicsEnvironment.getLocalGraphicsEnvironment() as SunGraphicsEnvironment
  /**
   * Distinct, ascending scale factors of all screens; initialize advises it, so assigning a new
   * list triggers a full metrics update.
   */
  private val monitorScales = Property<List<Double>>(emptyList())
  /**
   * Keys whose metrics the client already holds; updateFontMetrics replaces its content wholesale
   * and sendMetricsIfNotYet adds to it, so a key is measured and sent at most once between full
   * updates.
   */
  private val sentMetricsKeys = mutableSetOf<FontMetricsKey>()
  /**
   * Keys waiting for the next deferred send; an empty set means no send is currently scheduled.
   */
  private val scheduledMetricsKeys = mutableSetOf<FontMetricsKey>()

  /**
   * Two screens at 2.0 and one at 1.0 give [1.0, 2.0], so each scale is measured once however many
   * screens share it.
   */
  private fun updateMonitorScales() {
    monitorScales.value = graphicsEnvironment.screenDevices.map {
      it.defaultConfiguration.defaultTransform.scaleX
    }.distinct().sorted()
  }

  /**
   * Rounds to a whole size, so a 13 point base gives 13 * 1.1 = 14.3 and then 14.
   */
  private fun aiPanelDefaultFontSize(baseUiFontSize: Float): Float = Math.round(baseUiFontSize * 1.1f).toFloat()

  /**
   * For a 13 point base this yields six size and style pairs: 14 plain, 13 bold, 13 plain, 12
   * plain, 11 plain and 9 plain.
   */
  private fun typicallyUsedFontVariants(baseUiFontSize: Float): List<Pair<Float, Int>> = listOf(
    aiPanelDefaultFontSize(baseUiFontSize) to Font.PLAIN,
    baseUiFontSize to Font.BOLD,
    baseUiFontSize to Font.PLAIN,
    baseUiFontSize - 1 to Font.PLAIN,
    baseUiFontSize - 2 to Font.PLAIN,
    baseUiFontSize - 4 to Font.PLAIN,
  )

  private fun captureMetrics(fontType: FontType,
                             font: Font,
                             fontStyle: Int,
                             fontSize: Float,
                             transform: AffineTransform,
                             antialiasingHint: Any,
                             fractionalMetricsHint: Any): FontMetrics {
    // The transform carries the monitor scale and the two hints decide antialiasing and fractional
    // widths, so the same font gives different advances for each combination.
    val fontRenderContext = FontRenderContext(transform, antialiasingHint, fractionalMetricsHint)
    val metrics = fontMetricsAccessor.getMetrics(font, fontRenderContext)
    // Advances for code points 0 through 127, indexed by code point.
    val widths = FloatArray(128) { fontMetricsAccessor.codePointWidth(metrics, it) }
    // Only editor fonts get a fallback font for the wide glyph samples below; other types measure
    // them with the font itself.
    val fallbackFont = if (fontType == FontType.Editor) UIUtil.getFontWithFallback(font) else font
    val metricsForFallbackFont = fontMetricsAccessor.getMetrics(fallbackFont, fontRenderContext)
    // One CJK ideograph and one Hangul syllable stand in for double-width and Hangul glyph widths
    // the client cannot read from the ASCII table.
    val doubleWidthGlyphsWidth = fontMetricsAccessor.codePointWidth(metricsForFallbackFont, '中'.code)
    val hangulWidth = fontMetricsAccessor.codePointWidth(metricsForFallbackFont, '가'.code)
    // The key stores the x scale and the hints in their model form, so sendMetricsIfNotYet can
    // rebuild an equal transform and AWT hints from it later.
    return FontMetrics(
      FontMetricsKey(fontType, fontStyle, fontSize, transform.scaleX.toFloat(), textAntiAliasingHintToLx(antialiasingHint), fractionalMetricsEnabled(fractionalMetricsHint)),
      CharacterAdvances(widths, doubleWidthGlyphsWidth, hangulWidth))
  }

  private fun getTextRenderingProperties(): RemoteTextRenderingProperties {
    // Passed as the key to every decodeString call in this method.
    val stringKey = 32595440992597L
    // Antialiasing keys are looked up for the UI scope (false) and the editor scope (true); the
    // two may differ and decide how many captures captureMetricsForScales makes.
    val uiAAHintKey = AntialiasingType.getKeyForCurrentScope(false)
    val uiFMHint = AppUIUtil.getAdjustedFractionalMetricsValue()
    val editorAAHintKey = AntialiasingType.getKeyForCurrentScope(true)
    val editorFMHint = UISettings.getEditorFractionalMetricsHint()

    // Read once, so all three font groups below are measured for the same list of scales.
    val currentMonitorScales = monitorScales.value
    val uiAAHint = textAntiAliasingHintToLx(uiAAHintKey)
    val uiFMHintEnabled = fractionalMetricsEnabled(uiFMHint)
    val editorAAHint = textAntiAliasingHintToLx(editorAAHintKey)
    val editorFMHintEnabled = fractionalMetricsEnabled(editorFMHint)
    logger.info(decodeString(-934199902, 934211088, stringKey.toInt()) + uiAAHint +
                decodeString(-934199899, -934184342, stringKey.toInt()) + uiFMHintEnabled +
                decodeString(-934199900, -934200502, stringKey.toInt()) + editorAAHint +
                decodeString(-934199897, 934211568, stringKey.toInt()) + editorFMHintEnabled +
                decodeString(-934199898, 934206633, stringKey.toInt()) + currentMonitorScales)

    // UI
    val defaultIdeFont = UIManager.getFont(decodeString(-934199895, 934183116, stringKey.toInt()))
    // UI metrics are measured only when the default UI font has the expected name; otherwise the
    // client gets no UI entries and a log line records it.
    val uiFontMetrics = if (defaultIdeFont.name == decodeString(-934199896, 934200446, stringKey.toInt())) {
      val defaultFontSize = defaultIdeFont.size2D
      val variants = typicallyUsedFontVariants(defaultFontSize)
      // Each of the six variants is measured at every scale, once or twice per scale depending on
      // whether the UI and editor fractional metrics hints match.
      val metrics = variants.flatMap { (scaledFontSize, fontStyle) ->
        val scaledFont = defaultIdeFont.deriveFont(fontStyle, scaledFontSize)
        captureMetricsForScales(currentMonitorScales,
                                editorAAHint = editorAAHintKey,
                                ideAAHint = uiAAHintKey,
                                editorFMHint = editorFMHint,
                                ideFMHint = uiFMHint,
                                FontType.UI,
                                scaledFont,
                                fontStyle,
                                scaledFontSize)
      }
      // Logs the font name and the distinct sizes actually measured.
      logger.info(decodeString(-934199893, 934208499, stringKey.toInt()) + defaultIdeFont.name +
                  decodeString(-934199894, 934197496, stringKey.toInt()) + metrics.map { it.key.fontSize }.distinct())
      metrics
    }
    else {
      logger.info(decodeString(-934199891, 934215241, stringKey.toInt()))
      listOf()
    }

    // EDITOR
    val colorScheme = EditorColorsManager.getInstance().globalScheme
    val fontPreferences = colorScheme.fontPreferences
    val editorFontFamily = fontPreferences.fontFamily
    // Editor metrics likewise depend on the configured editor family matching one decoded name.
    val editorFontMetrics = if (editorFontFamily == decodeString(-934199890, -934186198, stringKey.toInt())) {
      // A set, so equal sizes collapse: editor 13, UI 13 and AI panel 14 give {13, 14}.
      val editorFontSizes = setOf(fontPreferences.getSize2D(editorFontFamily), defaultIdeFont.size2D, aiPanelDefaultFontSize(defaultIdeFont.size2D))
      val regularSubFamily = fontPreferences.regularSubFamily
      val boldSubFamily = fontPreferences.boldSubFamily
      // Styles 0 to 3 cover plain, bold, italic and bold italic as AWT style flags; with sizes
      // {13, 14}, two scales and equal hints this gives 2 × 4 × 2 = 16 entries.
      val metrics = editorFontSizes.flatMap { size ->
        (0..3).flatMap { fontStyle ->
          captureMetricsForScales(currentMonitorScales,
                                  editorAAHint = editorAAHintKey,
                                  ideAAHint = uiAAHintKey,
                                  editorFMHint = editorFMHint,
                                  ideFMHint = uiFMHint,
                                  FontType.Editor,
                                  FontFamilyService.getFont(editorFontFamily, regularSubFamily, boldSubFamily, fontStyle, size),
                                  fontStyle,
                                  size)
        }
      }
      logger.info(decodeString(-934199888, 934187730, stringKey.toInt()) + editorFontFamily +
                  decodeString(-934199885, -934202974, stringKey.toInt()) + editorFontSizes)
      metrics
    }
    else {
      logger.info(decodeString(-934199886, 934201128, stringKey.toInt()))
      listOf()
    }

    // Monospaced
    val monospacedFont = UIManager.getFont(decodeString(-934199883, 934201886, stringKey.toInt()))
    // The monospaced font is measured in one plain style and its own size only.
    val monospacedFontSizes = monospacedFont.size2D
    // Monospaced metrics also depend on a decoded font name matching.
    val monospacedFontMetrics = if (monospacedFont.name == decodeString(-934199884, -934200518, stringKey.toInt())) {
      val metrics = captureMetricsForScales(currentMonitorScales,
                                            editorAAHint = editorAAHintKey,
                                            ideAAHint = uiAAHintKey,
                                            editorFMHint = editorFMHint,
                                            ideFMHint = uiFMHint,
                                            FontType.Monospaced,
                                            monospacedFont,
                                            Font.PLAIN,
                                            monospacedFontSizes)
      logger.info(decodeString(-934199881, 934199342, stringKey.toInt()) + monospacedFontSizes)
      metrics
    }
    else {
      logger.info(decodeString(-934199882, 934205803, stringKey.toInt()))
      listOf()
    }

    // The list is the three groups in order UI, editor and monospaced; any group whose name check
    // failed adds nothing.
    return RemoteTextRenderingProperties(
      uiAAHint, uiFMHintEnabled, editorAAHint, editorFMHintEnabled,
      uiFontMetrics + editorFontMetrics + monospacedFontMetrics
    )
  }

  override fun initialize(lifetime: Lifetime, session: RemoteControlSession) {
    val stringKey = 103477672896191L
    // Message bus connections and registry listeners are tied to this disposable, so they end with
    // the given lifetime.
    val lifetimeDisposable = lifetime.createNestedDisposable()
    // Display changes can arrive off the UI thread, so the scale refresh is moved onto it before
    // touching monitorScales.
    addDisplayChangeListener(lifetime) {
      UIUtil.invokeLaterIfNeeded {
        updateMonitorScales()
      }
    }
    // Scales are filled before the advise below is registered, so metrics built from that point
    // see the current screens.
    updateMonitorScales()
    monitorScales.advise(lifetime) { updateFontMetrics(session) }
    // Look-and-feel and color scheme changes can change the UI or editor font, so each forces a
    // full rebuild.
    getApplication().messageBus.connect(lifetimeDisposable).run {
      subscribe(LafManagerListener.TOPIC, LafManagerListener { updateFontMetrics(session) })
      subscribe(EditorColorsManager.TOPIC, EditorColorsListener { updateFontMetrics(session) })
    }
    // Changes to either of these two registry values also force a full rebuild.
    Registry.get(decodeString(974182999, 974163332, stringKey.toInt())).addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        updateFontMetrics(session)
      }
    }, lifetimeDisposable)
    Registry.get(decodeString(974182998, 974184172, stringKey.toInt())).addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        updateFontMetrics(session)
      }
    }, lifetimeDisposable)
  }

  /**
   * Schedules sending the metrics for the font used by [g], unless they have already been sent.
   * Keys collected until the scheduled run are sent together.
   */
  override fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D) {
    val stringKey = 139595399108227L
    // Without this registry flag set, on-demand metrics are never requested.
    if (!Registry.`is`(decodeString(-372069784, 372077428, stringKey.toInt()), false)) return

    val font = g.font
    // Only the three known families map to a font type; text in any other family returns without
    // scheduling anything.
    val fontType = when (font.family) {
      decodeString(-372069803, -372061048, stringKey.toInt()) -> FontType.Editor
      decodeString(-372069802, -372069879, stringKey.toInt()) -> FontType.Monospaced
      decodeString(-372069801, -372077895, stringKey.toInt()) -> FontType.UI
      else -> return
    }

    // Built from the same fields captureMetrics puts in its keys, so a key already sent compares
    // equal and is skipped later.
    val key = FontMetricsKey(
      fontType,
      font.style,
      font.size2D,
      g.deviceConfiguration.defaultTransform.scaleX.toFloat(),
      textAntiAliasingHintToLx(g.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING)),
      fractionalMetricsEnabled(g.getRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS))
    )

    // Checked before add, so only the first key of a batch schedules the deferred send.
    val isInitialRequest = scheduledMetricsKeys.isEmpty()
    // A key already waiting in the batch is ignored.
    if (!scheduledMetricsKeys.add(key)) {
      return
    }
    if (isInitialRequest) {
      // Keys added before this runs join the same batch: keys A, B and A again schedule one run
      // that sends A and B. The set is cleared only after sending, so it stays non-empty until
      // then.
      SwingUtilities.invokeLater {
        sendMetricsIfNotYet(session, scheduledMetricsKeys)
        scheduledMetricsKeys.clear()
      }
    }
  }

  /**
   * Measures only keys not already in sentMetricsKeys, marking them sent as it goes, and fires one
   * event with all new metrics.
   */
  private fun sendMetricsIfNotYet(session: RemoteControlSession, keys: Collection<FontMetricsKey>) {
    val stringKey = 82783034526143L
    val metrics = mutableListOf<FontMetrics>()

    for (key in keys) {
      // add returns false for a key already sent, which takes the debug branch and skips
      // measurement.
      if (sentMetricsKeys.add(key)) {
        // The font is rebuilt from the key's type, style and size, looking up the UI or monospaced
        // font by key and the editor font through the current scheme's sub-families.
        val newFont = when (key.fontType) {
          FontType.UI -> UIManager.getFont(decodeString(-1834846866, -1834858343, stringKey.toInt())).deriveFont(key.style, key.fontSize)
          FontType.Editor -> {
            val fontPreferences = EditorColorsManager.getInstance().globalScheme.fontPreferences
            FontFamilyService.getFont(decodeString(-1834846871, -1834871884, stringKey.toInt()), fontPreferences.regularSubFamily,
                                      fontPreferences.boldSubFamily, key.style, key.fontSize)
          }
          FontType.Monospaced -> UIManager.getFont(decodeString(-1834846867, -1834857553, stringKey.toInt())).deriveFont(key.style, key.fontSize)
        }
        // Uniform scale from the stored x scale, matching how captureMetricsForScales builds its
        // transforms.
        val transform = AffineTransform.getScaleInstance(key.monitorScale.toDouble(), key.monitorScale.toDouble())
        // Converts the model hints in the key back into AWT rendering hint values for the render
        // context.
        val antialiasingHint = toAwtHint(key.antiAliasing)
        val fractionalMetricsHint = fractionalMetricsAwtHint(key.fractionalMetrics)
        val fontMetrics = captureMetrics(key.fontType, newFont, key.style, key.fontSize, transform, antialiasingHint, fractionalMetricsHint)
        logger.info(decodeString(-1834846868, 1834846581, stringKey.toInt()) + key)
        metrics.add(fontMetrics)
      }
      else {
        logger.debug {
          decodeString(-1834846877, 1834852772, stringKey.toInt()) + key + decodeString(-1834846878, 1834871711, stringKey.toInt())
        }
      }
    }

    // No event fires when every key was already sent.
    if (metrics.isNotEmpty()) {
      session.additionalFontMetrics.fire(metrics)
    }
  }

  /**
   * Captures the metrics of [font] for every scale. Where the editor and UI hints differ, the metrics are also
   * captured with the UI antialiasing hint and the other fractional metrics hint.
   */
  private fun captureMetricsForScales(
    scales: List<Double>,
    editorAAHint: Any?,
    ideAAHint: Any?,
    editorFMHint: Any,
    ideFMHint: Any,
    fontType: FontType,
    font: Font,
    fontStyle: Int,
    fontSize: Float
  ): List<FontMetrics> {
    // Example counts per scale: monospaced always one entry; UI one, or two when the fractional
    // metrics hints differ; editor one, two when exactly one hint pair differs, three when both
    // differ.
    val result = mutableListOf<FontMetrics>()
    for (scale in scales) {
      val transform = AffineTransform.getScaleInstance(scale, scale)

      // Editor fonts start with the editor hints; UI and monospaced fonts start with the IDE
      // hints. The antialiasing hint must be non-null here, since the !! would throw otherwise.
      val antiAliasing = if (fontType == FontType.Editor) editorAAHint else ideAAHint
      val fractionalMetrics = if (fontType == FontType.Editor) editorFMHint else ideFMHint
      result.add(captureMetrics(fontType, font, fontStyle, fontSize, transform, antiAliasing!!, fractionalMetrics))
      // Moves on after one capture when the font is monospaced or the fractional metrics hints
      // match, unless an editor font has differing antialiasing hints.
      if ((fontType == FontType.Monospaced || editorFMHint == ideFMHint) && !(fontType == FontType.Editor && editorAAHint != ideAAHint)) continue

      // The extra capture always uses the IDE antialiasing hint with the fractional metrics hint
      // the first capture did not use; for an editor whose fractional hints match, that hint is
      // the same, so only antialiasing changes.
      val actualFractionalMetrics = if (fontType == FontType.Editor) ideFMHint else editorFMHint
      result.add(captureMetrics(fontType, font, fontStyle, fontSize, transform, ideAAHint!!, actualFractionalMetrics))
      // A third capture is needed only for editor fonts whose antialiasing and fractional metrics
      // hints both differ.
      if (fontType != FontType.Editor || editorAAHint == ideAAHint || editorFMHint == ideFMHint) continue

      // Covers the remaining pairing of the IDE antialiasing hint with the editor fractional
      // metrics hint.
      result.add(captureMetrics(fontType, font, fontStyle, fontSize, transform, ideAAHint!!, editorFMHint))
    }
    return result
  }

  private fun updateFontMetrics(session: RemoteControlSession) {
    val stringKey = 74219881291729L
    // Does nothing unless this registry flag is set.
    if (Registry.`is`(decodeString(1448567567, -1448547165, stringKey.toInt()), false))
      getTextRenderingProperties().run {
        // Setting the property sends the whole new set to the client.
        session.textRenderingProperties.set(this)

        // Cleared before refilling, so the sent set holds exactly the keys just sent; keys sent
        // earlier on demand but not rebuilt here can be requested and sent again.
        sentMetricsKeys.clear()
        for (metrics in fontMetrics) {
          sentMetricsKeys.add(metrics.key)
        }
      }
  }

  companion object {
    private val SEGMENT_KEYS = intArrayOf(14, 79, 83, 6, 107, 51, 39)

    private val DECODE_OFFSETS = intArrayOf(
      125, 179, 49, 240, 229, 199, 173, 222, 92, 3, 159, 132, 13, 231, 71, 220,
      249, 181, 6, 33, 23, 233, 238, 170, 77, 25, 248, 50, 95, 118, 196, 106,
      142, 175, 213, 127, 137, 232, 243, 252, 128, 116, 56, 177, 78, 112, 131, 29,
      5, 153, 160, 35, 31, 18, 214, 39, 34, 91, 140, 97, 171, 0, 219, 210,
      73, 148, 192, 1, 129, 230, 115, 48, 20, 101, 53, 105, 245, 235, 57, 2,
      114, 250, 152, 102, 161, 24, 124, 150, 130, 241, 201, 36, 74, 143, 203, 242,
      198, 22, 8, 70, 117, 9, 188, 155, 62, 194, 215, 133, 193, 206, 40, 21,
      123, 221, 246, 104, 81, 12, 244, 54, 43, 237, 41, 109, 83, 46, 186, 38,
      195, 207, 239, 156, 190, 254, 79, 108, 99, 60, 76, 94, 4, 253, 98, 52,
      80, 65, 51, 174, 68, 185, 227, 144, 141, 111, 126, 200, 149, 27, 134, 212,
      146, 204, 55, 87, 122, 121, 61, 145, 151, 172, 120, 88, 178, 236, 157, 247,
      234, 11, 64, 139, 37, 187, 42, 180, 216, 189, 136, 67, 205, 30, 7, 69,
      167, 47, 209, 100, 32, 147, 84, 191, 107, 165, 10, 26, 17, 89, 45, 162,
      138, 72, 163, 59, 19, 85, 14, 110, 226, 93, 166, 119, 164, 183, 96, 63,
      208, 44, 135, 82, 86, 16, 168, 176, 197, 113, 225, 154, 228, 28, 218, 217,
      224, 66, 211, 15, 75, 58, 223, 255, 169, 251, 184, 90, 158, 103, 182, 202,
    )

    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    init {
      // Both this table and the cache below have 45 slots.
      val strings = arrayOfNulls<String>(45)
      var count = 0
      // Each packed literal holds XOR-encoded segments, every segment after the first prefixed by its length
      fun unpack(packed: String, firstLength: Int, seed: Int) {
        // Each segment is copied out, every char is XORed with the seed mixed with a key chosen by
        // its position modulo 7, and the result is stored interned in the next free slot.
        var position = 0
        var length = firstLength
        while (true) {
          val chars = packed.substring(position, position + length).toCharArray()
          var index = 0
          do {
            chars[index] = (chars[index].code xor (seed xor SEGMENT_KEYS[index % 7])).toChar()
            index++
          } while (index < chars.size)
          strings[count++] = String(chars).intern()
          position += length
          if (position >= packed.length) break
          // The char after a segment gives the next segment's length as its code; reaching the end
          // of the packed text ends the loop.
          length = packed[position].code
          position++
        }
      }
      unpack("", 'F'.code, 123)
      unpack("", 2, 49)
      // Encoded entries stay in their own table and decoded ones are filled in lazily by
      // decodeString.
      encodedStrings = strings
      decodedStrings = arrayOfNulls(45)
    }

    /** Decodes the string selected by [index] and [key] and caches the result. */
    private fun decodeString(index: Int, seed: Int, key: Int): String {
      // The slot comes from XOR of index, key and a fixed mask, keeping the low 16 bits.
      val slot = (index xor key xor 0xffffbcf4.toInt()) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The low byte of the first encoded char picks an offset from the table, which is
        // subtracted from both starting keys.
        val offset = DECODE_OFFSETS[chars[0].code and 0xff]
        val mixed = seed xor key
        var evenKey = (mixed and 0xff) - offset
        // Wraps negative results into 0 to 255, so a low byte of 10 with an offset of 20 gives
        // 246.
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate running keys; after each char, its key is rotated
        // right by 3 within 8 bits and mixed with the decoded char, so 1 rotates to 32 before the
        // XOR.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Interned and cached, so each slot is decoded once and later calls return the same
        // instance.
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
}
