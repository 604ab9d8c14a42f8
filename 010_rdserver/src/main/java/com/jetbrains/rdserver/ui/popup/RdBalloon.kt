/*
 * Implements the platform Balloon interface for a client session by publishing a BeBalloon model
 * into the session's popup model map instead of opening a Swing window. show builds the model from
 * the settings' content, attaches a position context derived from the tracker, subscribes to hide
 * requests and map removals, then inserts the model under a per-instance id and notifies
 * BalloonListener subscribers. Every close path (hide, dispose, a hide result or removal of the
 * map entry) goes through hideAndDispose, which detaches the content, ends the nested lifetime,
 * fires onClosed, removes the entry and disposes the instance. Most steps branch on whether
 * BackendBeAbstractPopup's static marker is set.
 */
package com.jetbrains.rdserver.ui.popup

import com.intellij.ide.DataManager
import com.intellij.ide.ui.ShowingContainer
import com.intellij.notification.impl.NotificationsManagerImpl
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.ex.EditorGutterComponentEx
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.defineNestedLifetime
import com.intellij.openapi.ui.popup.Balloon
import com.intellij.openapi.ui.popup.BalloonListener
import com.intellij.openapi.ui.popup.JBPopupListener
import com.intellij.openapi.ui.popup.LightweightWindowEvent
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.wm.impl.status.InfoAndProgressPanel
import com.intellij.ui.awt.RelativePoint
import com.intellij.ui.popup.PopupFactoryImpl
import com.intellij.util.ui.PositionTracker
import com.jetbrains.ide.model.uiautomation.BeBehaviorControl
import com.jetbrains.ide.model.uiautomation.BePosition
import com.jetbrains.rd.ide.model.BeBalloon
import com.jetbrains.rd.ide.model.BeEditorAnchor
import com.jetbrains.rd.ide.model.BePopupPositionEditorAnchorContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorGutterContext
import com.jetbrains.rd.platform.util.getProject
import com.jetbrains.rd.ui.bedsl.util.BeUtil
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rd.util.reactive.AddRemove
import com.jetbrains.rdserver.actions.ActionTimestamp
import com.jetbrains.rdserver.editors.BackendEditorHost
import com.jetbrains.rdserver.editors.getTextControlId
import com.jetbrains.rdserver.ui.BeBackendContextProvider
import com.jetbrains.rdserver.ui.converters.BeConversionContext
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel
import com.jetbrains.rdserver.ui.popup.settings.RdBalloonSettings
import java.awt.Component
import java.awt.Dimension
import java.awt.Point
import java.awt.Rectangle
import java.awt.event.ActionListener
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger
import javax.swing.JComponent
import javax.swing.JLayeredPane

/**
 * isShown blocks a second show while the balloon is up, and the nested lifetime created at
 * construction ends on the first hideAndDispose and is never recreated.
 */
class RdBalloon(
  private val session: ClientAppSession,
  private val settings: RdBalloonSettings
) : Balloon {

    /**
     * State here is shared by all instances: the string table with its cache, the logger and the
     * id counter.
     */
    companion object {
        /**
         * Filled once by the static initializer with 31 slots and read only through decryptString.
         */
        private val encryptedStrings: Array<String?>
        /**
         * Parallel cache of the same 31 slots; a slot stays null until its first lookup.
         */
        private val decryptedStrings: Array<String?>

        // Decodes the length-prefixed string table
        init {
            val table = arrayOfNulls<String>(31)
            var count = 0
            var data = ""
            var dataLength = data.length
            var chunkLength = 7
            var key = 108
            var secondSegment = false
            var offset = -1
            while (true) {
                offset++
                val chars = data.substring(offset, offset + chunkLength).toCharArray()
                for (index in chars.indices) {
                    val mask = when (index % 7) {
                        0 -> 91
                        1 -> 6
                        2 -> 26
                        3 -> 80
                        4 -> 66
                        5 -> 6
                        else -> 123
                    }
                    chars[index] = (chars[index].code xor (key xor mask)).toChar()
                }
                table[count++] = String(chars).intern()
                offset += chunkLength
                if (offset < dataLength) {
                    chunkLength = data[offset].code
                    continue
                }
                if (secondSegment) break
                data = ""
                dataLength = data.length
                chunkLength = 28
                offset = -1
                key = 65
                secondSegment = true
            }
            encryptedStrings = table
            decryptedStrings = arrayOfNulls(31)
        }

        private val logger = Logger.getInstance(RdBalloon::class.java)
        /**
         * Process-wide counter, so each RdBalloon gets a distinct key in beBalloons; the first
         * instance gets 1.
         */
        private val idCounter = AtomicInteger(0)

        // Decodes an entry of the string table, caching the result
        private fun decryptString(index: Int, seed: Int, salt: Int): String {
            // index, salt and a fixed constant are XORed and cut to 16 bits; the result must land
            // inside the 31-slot table or the array access throws.
            val slot = (index xor salt xor 0x1766) and 0xffff
            // Decoding runs only on the first lookup of a slot; later calls return the cached
            // interned string.
            if (decryptedStrings[slot] == null) {
                val chars = encryptedStrings[slot]!!.toCharArray()
                // The base value comes from a 256-case substitution keyed on the low byte of the
                // slot's first stored character.
                val base = when (chars[0].code and 0xff) {
                    0 -> 175; 1 -> 39; 2 -> 255; 3 -> 148; 4 -> 93; 5 -> 23; 6 -> 230; 7 -> 168
                    8 -> 223; 9 -> 136; 10 -> 86; 11 -> 157; 12 -> 50; 13 -> 144; 14 -> 182; 15 -> 10
                    16 -> 222; 17 -> 225; 18 -> 58; 19 -> 236; 20 -> 151; 21 -> 212; 22 -> 69; 23 -> 141
                    24 -> 116; 25 -> 242; 26 -> 119; 27 -> 234; 28 -> 169; 29 -> 224; 30 -> 18; 31 -> 8
                    32 -> 90; 33 -> 91; 34 -> 51; 35 -> 197; 36 -> 253; 37 -> 237; 38 -> 45; 39 -> 122
                    40 -> 106; 41 -> 4; 42 -> 38; 43 -> 55; 44 -> 108; 45 -> 246; 46 -> 66; 47 -> 194
                    48 -> 195; 49 -> 83; 50 -> 76; 51 -> 185; 52 -> 29; 53 -> 204; 54 -> 239; 55 -> 252
                    56 -> 155; 57 -> 61; 58 -> 102; 59 -> 226; 60 -> 71; 61 -> 235; 62 -> 89; 63 -> 24
                    64 -> 22; 65 -> 245; 66 -> 231; 67 -> 218; 68 -> 248; 69 -> 54; 70 -> 85; 71 -> 80
                    72 -> 249; 73 -> 124; 74 -> 94; 75 -> 11; 76 -> 31; 77 -> 216; 78 -> 5; 79 -> 130
                    80 -> 187; 81 -> 82; 82 -> 15; 83 -> 156; 84 -> 25; 85 -> 41; 86 -> 200; 87 -> 214
                    88 -> 220; 89 -> 70; 90 -> 251; 91 -> 128; 92 -> 47; 93 -> 19; 94 -> 21; 95 -> 92
                    96 -> 161; 97 -> 96; 98 -> 243; 99 -> 79; 100 -> 192; 101 -> 120; 102 -> 219; 103 -> 240
                    104 -> 0; 105 -> 207; 106 -> 46; 107 -> 213; 108 -> 77; 109 -> 56; 110 -> 2; 111 -> 78
                    112 -> 115; 113 -> 133; 114 -> 210; 115 -> 149; 116 -> 139; 117 -> 67; 118 -> 62; 119 -> 32
                    120 -> 159; 121 -> 68; 122 -> 154; 123 -> 33; 124 -> 178; 125 -> 36; 126 -> 215; 127 -> 203
                    128 -> 113; 129 -> 167; 130 -> 13; 131 -> 244; 132 -> 49; 133 -> 142; 134 -> 101; 135 -> 17
                    136 -> 184; 137 -> 72; 138 -> 84; 139 -> 143; 140 -> 125; 141 -> 98; 142 -> 132; 143 -> 37
                    144 -> 191; 145 -> 147; 146 -> 205; 147 -> 227; 148 -> 198; 149 -> 111; 150 -> 26; 151 -> 75
                    152 -> 183; 153 -> 60; 154 -> 99; 155 -> 110; 156 -> 64; 157 -> 163; 158 -> 52; 159 -> 123
                    160 -> 193; 161 -> 48; 162 -> 176; 163 -> 73; 164 -> 221; 165 -> 140; 166 -> 30; 167 -> 126
                    168 -> 104; 169 -> 181; 170 -> 1; 171 -> 170; 172 -> 166; 173 -> 53; 174 -> 59; 175 -> 81
                    176 -> 177; 177 -> 241; 178 -> 65; 179 -> 180; 180 -> 196; 181 -> 137; 182 -> 164; 183 -> 105
                    184 -> 232; 185 -> 28; 186 -> 109; 187 -> 134; 188 -> 165; 189 -> 145; 190 -> 160; 191 -> 174
                    192 -> 172; 193 -> 233; 194 -> 202; 195 -> 131; 196 -> 40; 197 -> 114; 198 -> 42; 199 -> 217
                    200 -> 208; 201 -> 95; 202 -> 209; 203 -> 87; 204 -> 150; 205 -> 3; 206 -> 43; 207 -> 107
                    208 -> 57; 209 -> 7; 210 -> 63; 211 -> 12; 212 -> 135; 213 -> 138; 214 -> 228; 215 -> 189
                    216 -> 129; 217 -> 247; 218 -> 146; 219 -> 199; 220 -> 152; 221 -> 173; 222 -> 171; 223 -> 127
                    224 -> 250; 225 -> 16; 226 -> 35; 227 -> 158; 228 -> 206; 229 -> 229; 230 -> 162; 231 -> 44
                    232 -> 117; 233 -> 100; 234 -> 6; 235 -> 112; 236 -> 238; 237 -> 211; 238 -> 186; 239 -> 97
                    240 -> 9; 241 -> 121; 242 -> 88; 243 -> 118; 244 -> 254; 245 -> 188; 246 -> 74; 247 -> 179
                    248 -> 34; 249 -> 103; 250 -> 20; 251 -> 14; 252 -> 153; 253 -> 190; 254 -> 201
                    else -> 27
                }
                // Both starting masks subtract base from one byte of seed XOR salt and wrap into
                // 0..255: a byte of 10 with base 20 gives -10, then 246.
                val mixed = seed xor salt
                var evenMask = (mixed and 0xff) - base
                if (evenMask < 0) {
                    evenMask += 256
                }
                var oddMask = ((mixed and 0xffff) ushr 8) - base
                if (oddMask < 0) {
                    oddMask += 256
                }
                // Even and odd positions keep separate running masks; after each character the
                // mask is rotated right by three within eight bits and XORed with the character
                // just produced, so each output depends on all earlier characters of the same
                // parity.
                for (i in chars.indices) {
                    if (i % 2 == 0) {
                        chars[i] = (chars[i].code xor evenMask).toChar()
                        evenMask = (((evenMask ushr 3) or (evenMask shl 5)) xor chars[i].code) and 0xff
                    } else {
                        chars[i] = (chars[i].code xor oddMask).toChar()
                        oddMask = (((oddMask ushr 3) or (oddMask shl 5)) xor chars[i].code) and 0xff
                    }
                }
                // Interned and cached, so repeated lookups return the same String instance.
                decryptedStrings[slot] = String(chars).intern()
            }
            return decryptedStrings[slot]!!
        }
    }

    /**
     * The session's map of balloon models keyed by balloonRdMapId; show inserts this balloon's
     * entry and hideAndDispose removes it.
     */
    private val beBalloons = BackendPopupModelHost.getInstance(session).uiModel.beBalloons
    /**
     * Nested under the popup model host's lifetime, so the subscriptions and content bindings made
     * in show end when this balloon closes or when the host ends.
     */
    private val lifetimeDefinition = BackendPopupModelHost.getInstance(session).defineNestedLifetime()
    private val lifetime = lifetimeDefinition.lifetime
    /**
     * Assigned at construction rather than in show, so the map key is fixed for the object's whole
     * life.
     */
    private val balloonRdMapId = idCounter.incrementAndGet()
    /**
     * Null until show; revalidate uses it to request a layout pass.
     */
    private var balloonBeModel: BeBalloon? = null

    /**
     * Copy-on-write, so a listener added while listeners are being notified does not disturb the
     * iteration; adding the same listener twice keeps one copy.
     */
    private val myPopupListeners: MutableCollection<JBPopupListener> = CopyOnWriteArraySet()

    private var myOnClickListener: ActionListener? = null
    /**
     * Set by show, reset by hideAndDispose on the marker path, and reported by wasFadedIn.
     */
    private var isShown = false
    /**
     * Remembered so hideAndDispose detaches the content from the same container that show attached
     * it to.
     */
    private var showingContainer: ShowingContainer? = null

    init {
        if (ActionTimestamp.getStaticMarker() == null) {
            BackendBeAbstractPopup.setStaticMarker("")
        }
    }

    override fun show(target: RelativePoint?, preferredPosition: Balloon.Position?) {
        // Wraps the fixed point in a static tracker so every show overload ends in the tracker
        // version.
        show(PositionTracker.Static(target), preferredPosition)
    }

    override fun show(pane: JLayeredPane?) {
        // Anchors at the pane's top-left corner, placed above; a null pane throws.
        show(RelativePoint(pane!!, Point(0, 0)), Balloon.Position.above)
    }

    override fun showInCenterOf(component: JComponent?) {
        val size = component!!.size
        // The centre comes from the component's current size: 300x120 gives the point (150, 60). A
        // null component throws.
        show(RelativePoint(component, Point(size.width / 2, size.height / 2)), Balloon.Position.above)
    }

    /**
     * Guards run first and return without changing state. Then beforeShown listeners, the isShown
     * flag, the container, the model and its context, and the subscriptions follow in that order.
     * The map insertion comes only after all of these, so both listeners exist before the entry is
     * published.
     */
    override fun show(tracker: PositionTracker<Balloon>?, preferredPosition: Balloon.Position?) {
        val key = 107681370792563L.toInt()
        val isBackend = BackendBeAbstractPopup.getStaticMarker() != null
        logger.trace(decryptString(-2049279450 + 31473, -2049279450 + 18683, key))

        // Content carrying InfoAndProgressPanel.FAKE_BALLOON is never shown; no listener fires and
        // no state changes.
        val isFakeBalloon = settings.content.getClientProperty(InfoAndProgressPanel.FAKE_BALLOON) != null
        if (isFakeBalloon) {
            if (isBackend) {
                logger.trace(decryptString(-2049279450 + 31472, 2049279450 - 3388, key))
            } else {
                logger.trace(decryptString(-2049279450 + 31467, -2049279450 + 5035, key))
            }
            return
        }

        // With the marker set, content flagged as a notification balloon is likewise skipped
        // before any state change.
        if (isBackend && settings.content.getClientProperty(NotificationsManagerImpl.NOTIFICATION_BALLOON_FLAG) != null) {
            logger.trace(decryptString(-2049279450 + 31467, -2049279450 + 5035, key))
            return
        }

        // A repeat show while already shown is ignored.
        if (isShown) {
            logger.trace(decryptString(-2049279450 + 31466, 2049279450 - 11933, key))
            return
        }

        // A null tracker or tracker component yields null here, which never counts as invisible.
        val isContentVisible = tracker?.component?.isVisible
        val isInvisibleContent = if (isBackend) isContentVisible == false else isContentVisible == true
        if (isInvisibleContent) {
            logger.trace(decryptString(-2049279450 + 31469, -2049279450 + 16128, key))
            return
        }

        // beforeShown fires before isShown flips, so a listener that throws leaves the balloon
        // unshown and showable again.
        fireBeforeShown()

        isShown = true

        // The project is looked up only on the marker path, through the tracker component's data
        // context. Otherwise ShowingContainer.getInstance receives null.
        val target = if (isBackend) tracker?.component else null

        val project: Project? = if (target != null) {
            val dataContext: DataContext = DataManager.getInstance().getDataContext(target)
            dataContext.getProject()
        } else {
            null
        }
        val container = ShowingContainer.getInstance(project)
        showingContainer = container
        if (isBackend) {
            // The content stays attached for the balloon's life and hideAndDispose detaches it; a
            // null container skips both steps.
            container?.add(settings.content)
        } else {
            container!!.add(container as Component)
        }

        // The content is converted in the POPUP conversion context and bound to this balloon's
        // lifetime, so its bindings end when hideAndDispose terminates that lifetime.
        val beBalloon = BeBalloon(
            BeBehaviorControl(
                settings.content.toBeModel(TrackOptions(session, conversionContext = BeConversionContext.POPUP), lifetime)
            ),
            settings.toBeModel()
        )

        // The position context is set on the model before the model is inserted into the map.
        enrichContext(beBalloon, tracker, preferredPosition)

        balloonBeModel = beBalloon

        // A hide result arriving on the model is passed on as isOk, but only while the marker is
        // set.
        beBalloon.hideWithResult.advise(lifetime) {
            if (BackendBeAbstractPopup.getStaticMarker() != null) {
                if (logger.isTraceEnabled) logger.trace(decryptString(-1418177400 + 61165, 1418177400 - 49276, 900525020164L.toInt()) + it)
                this.hideAndDispose(it)
            }
        }
        // This listens to the whole map, so it also fires for other balloons; only Remove of this
        // balloon's id closes it. hideAndDispose ends the lifetime before removing the entry
        // itself, so its own removal does not reach this listener.
        beBalloons.adviseAddRemove(lifetime) { event, rdId, _ ->
            val listenerKey = 122491900270988L.toInt()
            val isBackendEvent = BackendBeAbstractPopup.getStaticMarker() != null
            if (isBackendEvent && logger.isTraceEnabled) {
                logger.trace(decryptString(-567008820 - 4828, -567008820 + 3628, listenerKey) + event +
                    decryptString(-567008820 - 4827, -567008820 + 2866, listenerKey) + rdId)
            }
            if (isBackendEvent && rdId == balloonRdMapId && event == AddRemove.Remove) {
                if (logger.isTraceEnabled) logger.trace(decryptString(-567008820 - 4822, -567008820 + 20052, listenerKey) + rdId)
                this.hideAndDispose(false)
            } else {
                logger.trace(decryptString(-567008820 - 4821, 567008820 - 14294, listenerKey))
            }
        }

        if (isBackend) {
            if (logger.isTraceEnabled) {
                logger.trace(decryptString(-2049279450 + 31479, 2049279450 - 27856, key) + balloonRdMapId +
                    decryptString(-2049279450 + 31478, 2049279450 - 3673, key))
            }

            // Inserting the entry publishes the balloon; without the marker the model is built but
            // never inserted.
            beBalloons[balloonRdMapId] = beBalloon
        }
        // A layout pass is requested once the model exists.
        beBalloon.updateLayout.fire(Unit)

        // syncPublisher calls balloonShown on every subscriber before show returns.
        val popupListener = ApplicationManager.getApplication().messageBus.syncPublisher(BalloonListener.TOPIC)
        popupListener.balloonShown(this)
    }

    /**
     * Chooses the anchor for the balloon: editor text, an editor gutter line, or a generic point
     * context. It sets no context when the marker is missing, the tracker is null, or
     * recalculateLocation returns null.
     */
    private fun enrichContext(
        beBalloon: BeBalloon,
        tracker: PositionTracker<Balloon>?,
        preferredPosition: Balloon.Position?
    ) {
        val isBackend = BackendBeAbstractPopup.getStaticMarker() != null
        if (!isBackend) return

        if (tracker == null) return

        val point = tracker.recalculateLocation(this) ?: return

        val position: BePosition = BeUtil.toBePosition(preferredPosition)
        // A static tracker carries the component inside its RelativePoint; other trackers expose
        // it directly.
        val component = when (tracker) {
            is PositionTracker.Static -> point.originalComponent
            else -> tracker.component
        }

        // In editor text, a context from BeBackendContextProvider is used only if it is an editor
        // context. Otherwise one is built from the editor's text-control id, with an anchor when
        // the editor stores ANCHOR_POPUP_POSITION.
        if (component is EditorComponentImpl) {
            BeBackendContextProvider.getPointContext(session, point, null)?.let {
                (it as? BePopupPositionEditorContext)?.let { context ->
                    beBalloon.context.set(context)
                    return
                }
            }
            val editor = component.editor
            val id = editor.getTextControlId() ?: return
            val popupPosition = editor.getUserData(PopupFactoryImpl.ANCHOR_POPUP_POSITION)
            val context = if (popupPosition == null) {
                BePopupPositionEditorContext(id, position)
            } else {
                // The visual position is converted to logical so the anchor's line and column
                // refer to document positions, and leansForward is carried over.
                val logicalPoint = editor.visualToLogicalPosition(popupPosition)
                val anchor = BeEditorAnchor(logicalPoint.line, logicalPoint.column, logicalPoint.leansForward)
                BePopupPositionEditorAnchorContext(anchor, id, position)
            }
            beBalloon.context.set(context)
            return
        }

        if (component is EditorGutterComponentEx) {
            // Leaves no context when the gutter's editor is not an EditorImpl or lacks a
            // synchronizer or text-control id.
            val editor = component.editor as? EditorImpl ?: return
            val synchronizer = BackendEditorHost.getSynchronizer(editor) ?: return
            val id = synchronizer.textControlId ?: return
            // The gutter line is the logical line under the point's y coordinate.
            val line = editor.xyToLogicalPosition(point.originalPoint).line
            val context = BePopupPositionEditorGutterContext(line, textControlId = id, position = position)
            beBalloon.context.set(context)
            return
        }

        // Any other component falls back to a generic point context, which may be null, leaving
        // the context unset.
        BeBackendContextProvider.getPointContext(session, point, positionTracker = position)?.let {
            beBalloon.context.set(it)
        }
    }

    override fun getPreferredSize(): Dimension {
        // Always reports 0x0 whatever the content.
        return Dimension(0, 0)
    }

    /**
     * Bounds are ignored; placement comes only from the context set in show.
     */
    override fun setBounds(bounds: Rectangle?) {
    }

    override fun addListener(listener: JBPopupListener) {
        myPopupListeners.add(listener)
    }

    private fun fireBeforeShown() {
        val isBackend = BackendBeAbstractPopup.getStaticMarker() != null
        for (each in myPopupListeners) {
            // Each listener gets its own LightweightWindowEvent.
            each.beforeShown(LightweightWindowEvent(this))
            if (!isBackend) break
        }
    }

    private fun fireOnClosed(isOk: Boolean) {
        val isBackend = BackendBeAbstractPopup.getStaticMarker() != null
        for (each in myPopupListeners) {
            // Each listener gets its own event carrying isOk.
            each.onClosed(LightweightWindowEvent(this, isOk))
            if (!isBackend) break
        }
    }

    override fun hide() {
        logger.trace(decryptString(-967296600 + 3199, 967296600 - 10756, 96549897523532L.toInt()))
        // A plain hide counts as a cancel (isOk false).
        hideAndDispose(false)
    }

    override fun hide(ok: Boolean) {
        val key = 78813839400423L.toInt()
        logger.trace(decryptString(1189460250 + 53621, 1189460250 + 63124, key) + ok +
            decryptString(1189460250 + 53620, -1189460250 - 63989, key))
        hideAndDispose(ok)
    }

    /**
     * Holds the single close path. On the marker path, a terminated lifetime turns a repeat call
     * into a no-op. This matters because hide, dispose and the Disposer.dispose call at the end
     * all lead back here.
     */
    private fun hideAndDispose(isOk: Boolean) {
        val key = 120164495798186L.toInt()
        val isBackend = BackendBeAbstractPopup.getStaticMarker() != null
        logger.trace(decryptString(-99219990 + 13042, -99219990 + 3371, key) + isOk)

        if (isBackend) {
            if (lifetimeDefinition.isNotAlive) {
                logger.trace(decryptString(-99219990 + 13043, 99219990 - 22258, key))
                return
            }

            logger.trace(decryptString(-99219990 + 13044, -99219990 + 18589, key))

            isShown = false
        }
        val container = showingContainer
        if (isBackend) {
            container?.remove(settings.content)
        } else {
            container!!.remove(container as Component)
        }
        logger.trace(decryptString(-99219990 + 13045, 99219990 - 16010, key))

        // Terminating before onClosed and the map removal unsubscribes the hide and map listeners,
        // so the removal below does not call back into this method.
        lifetimeDefinition.terminate()

        fireOnClosed(isOk)

        logger.trace(decryptString(-99219990 + 13038, -99219990 + 7525, key) + balloonRdMapId +
            decryptString(-99219990 + 13039, -99219990 + 9761, key))
        // Removing the entry is what the map listener on the other side of the model observes.
        beBalloons.remove(balloonRdMapId)

        // Disposer.dispose calls dispose, which re-enters this method and stops at the lifetime
        // check.
        Disposer.dispose(this)
    }

    /**
     * Animation settings are ignored.
     */
    override fun setAnimationEnabled(enabled: Boolean) {
    }

    override fun wasFadedIn(): Boolean {
        // True from show until a hideAndDispose on the marker path.
        return isShown
    }

    override fun wasFadedOut(): Boolean {
        // Becomes true once the first hideAndDispose terminates the lifetime.
        return lifetime.isNotAlive
    }

    override fun isDisposed(): Boolean {
        val isBackend = BackendBeAbstractPopup.getStaticMarker() != null
        val isDisposed = lifetime.isAlive
        return if (isBackend) !isDisposed else isDisposed
    }

    override fun setTitle(title: String?) {
        // Only the settings change; a BeBalloon already built in show is not updated here.
        settings.setTitle(title)
    }

    override fun dispose() {
        // Disposal closes the balloon as a cancel through the shared close path.
        hideAndDispose(false)
    }

    override fun revalidate() {
        // Fires a layout pass on the published model; does nothing before show.
        balloonBeModel?.updateLayout?.fire(Unit)
    }

    override fun revalidate(tracker: PositionTracker<Balloon>) {
        // The tracker argument is ignored; this fires the same layout pass as revalidate().
        balloonBeModel?.updateLayout?.fire(Unit)
    }

    fun setOnClickListener(onClickListener: ActionListener?) {
        myOnClickListener = onClickListener
    }
}
