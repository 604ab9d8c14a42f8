/*
 * Builds a project view pane whose tree content, id, title, icon, popup actions and drag-and-drop
 * switch all come from the model of a ThinClientProjectViewPaneBinding. A ThinClientTreeModel
 * holds the nodes and is wrapped in an AsyncTreeModel. That wrapped model backs a tree created
 * lazily on the first createComponent call, which also installs key handlers, speed search, the
 * popup menu and drag-and-drop. Selection requests go through TreeVisitor-based promises that
 * expand to a path, select it and optionally focus the tree. Refresh methods either invalidate the
 * whole model while keeping expanded paths, or walk already loaded paths and ask the tree model to
 * refresh them. uiDataSnapshot exposes the selection and the copy/paste providers to actions.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.icons.AllIcons
import com.intellij.ide.dnd.DnDManager
import com.intellij.ide.dnd.DnDSource
import com.intellij.ide.dnd.DnDTarget
import com.intellij.ide.projectView.impl.AbstractProjectViewPane
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.CommonShortcuts
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.openapi.util.ActionCallback
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.ui.PopupHandler
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.TreeUIHelper
import com.intellij.ui.tree.AsyncTreeModel
import com.intellij.ui.tree.RestoreSelectionListener
import com.intellij.ui.tree.TreeVisitor
import com.intellij.util.application
import com.intellij.util.ui.tree.TreeUtil
import com.jetbrains.rd.ui.icons.fromModel
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDSource
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDTarget
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises
import java.util.ArrayList
import javax.swing.JComponent
import javax.swing.JTree
import javax.swing.SwingUtilities
import javax.swing.ToolTipManager
import javax.swing.tree.TreePath
import com.jetbrains.rd.util.reactive.Property

/**
 * The pane takes its id, weight, title and icon from binding.model. Because it implements
 * ProjectViewPaneWithAsyncSelect, selection is served by the promise-returning select overloads
 * below.
 */
class ThinClientProjectViewPane(val binding: ThinClientProjectViewPaneBinding) : AbstractProjectViewPane(binding.project), AbstractProjectViewPane.ProjectViewPaneWithAsyncSelect {
    override fun getId() = binding.model.id
    override fun getWeight() = binding.model.weight

    /**
     * A model icon is converted with fromModel; with no icon the generic project tool window icon
     * is used.
     */
    override fun getIcon() =
        binding.model.icon?.let { value -> fromModel(value) } ?: AllIcons.Toolwindows.ToolWindowProject

    override fun getTitle() = binding.model.name

    /**
     * Every view-option capability query here returns false, so none of these options applies to
     * this pane.
     */
    override fun supportsManualOrder(): Boolean = false
    override fun supportsAbbreviatePackageNames() = false
    override fun supportsCompactDirectories() = false
    override fun supportsFlattenModules() = false
    override fun supportsHideEmptyMiddlePackages() = false
    override fun supportsShowExcludedFiles() = false
    override fun supportsShowLibraryContents() = false
    override fun supportsShowModules() = false
    override fun supportsFoldersAlwaysOnTop() = false
    override fun supportsSortByType() = false
    override fun supportsSortByTime() = false

    /**
     * myTreeModel holds the node data. myAsyncTreeModel wraps it for the Swing tree and is given
     * this pane as its parent disposable.
     */
    private val myTreeModel = ThinClientTreeModel(binding)
    private val myAsyncTreeModel = AsyncTreeModel(myTreeModel, true, this)

    /**
     * The scroll pane is cached so that later createComponent calls return the same panel.
     */
    private var myPanel: JComponent? = null

    /**
     * The tree is built only while myTree is null; later calls skip setup. initTreeHandlers,
     * enableDnD and the popup install all use the tree, so they must run after the assignment
     * below.
     */
    override fun createComponent(): JComponent {
        if (myTree == null) {
            myTree = ThinClientProjectViewTree(myProject, myAsyncTreeModel)
            // The tree name is the pane id followed by a suffix produced by decodeString.
            myTree.name = id + decodeString(1568157698, 1568161383, 57894590978894L.toInt())
            myTree.isRootVisible = false
            myTree.setShowsRootHandles(true)
            TreeUtil.installActions(myTree)
            ToolTipManager.sharedInstance().registerComponent(myTree);
            ThinClientProjectViewPaneTreeInstaller(myTree).installOn(myTree)
            initTreeHandlers()
            enableDnD()
            TreeUIHelper.getInstance().installTreeSpeedSearch(myTree)
            // treeProperty is set only after the tree is fully configured, so observers get a
            // ready tree.
            treeProperty.set(myTree)
            myTree.addMouseListener(ThinClientTreeMouseListener())
            myTree.addTreeSelectionListener(RestoreSelectionListener())
            // The popup menu uses the model's action group, and its place name comes from
            // decodeString.
            PopupHandler.installPopupMenu(tree, binding.model.popupActionGroup, decodeString(1568157701, 1568176397, 57894590978894L.toInt()))
        }
        // On the first call the tree is wrapped in a new scroll pane and cached. On later calls
        // the cached panel has its UI refreshed by updateComponentTreeUI and is returned again.
        return myPanel?.also { SwingUtilities.updateComponentTreeUI(it) } ?: ScrollPaneFactory.createScrollPane(myTree).also { myPanel = it }
    }

    val model = myTreeModel
    /**
     * A single select-in target is created with the pane, and createSelectInTarget returns this
     * same instance.
     */
    val selectInTarget = ThinClientProjectViewSelectInTarget(this)
    /**
     * Holds the current tree. It is null until createComponent builds one and again after dispose.
     */
    val treeProperty = Property<JTree?>(null)

    /**
     * treeProperty is cleared before the base dispose runs, so observers see null before the pane
     * is torn down.
     */
    override fun dispose() {
        treeProperty.set(null)
        super.dispose()
    }

    /**
     * Escape and Enter are bound on the tree component only. The Escape action is enabled only
     * while the cut marker holds entries. It clears the marker and rebuilds from the root, so
     * nodes previously shown as cut are redrawn.
     */
    private fun initTreeHandlers() {
        object : DumbAwareAction() {
            /**
             * update reads the shared cut marker, and it is declared to run on the EDT.
             */
            override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.EDT

            override fun actionPerformed(actionEvent: AnActionEvent) {
                ThinClientCopyPasteProvider.cutMarker.clear()
                updateFromRoot()
            }

            override fun update(event: AnActionEvent) {
                val presentation = event.presentation
                presentation.isEnabled = ThinClientCopyPasteProvider.cutMarker.any()
            }
        }.registerCustomShortcutSet(CommonShortcuts.ESCAPE, tree)
        ThinClientEnterHandler().registerCustomShortcutSet(CommonShortcuts.ENTER, tree)
    }

    /**
     * After the base data, the same ThinClientCopyPasteProvider object is offered as the delete,
     * copy, cut and paste provider.
     */
    override fun uiDataSnapshot(sink: DataSink) {
        super.uiDataSnapshot(sink)
        sink[PlatformDataKeys.DELETE_ELEMENT_PROVIDER] = ThinClientCopyPasteProvider
        sink[PlatformDataKeys.COPY_PROVIDER] = ThinClientCopyPasteProvider
        sink[PlatformDataKeys.CUT_PROVIDER] = ThinClientCopyPasteProvider
        sink[PlatformDataKeys.PASTE_PROVIDER] = ThinClientCopyPasteProvider
        // SELECTED_ITEM is set only for exactly one selected node and is null otherwise.
        // SELECTED_ITEMS always gets the whole array, even when it is empty.
        val selectedNodes: Array<AbstractTreeNode<*>> = getSelectedNodes()
        // Only ThinClientProjectViewNode selections with a non-null virtualFile add files. For
        // example, with three nodes selected and one lacking a file, VIRTUAL_FILE_ARRAY has two
        // entries and VIRTUAL_FILE is null.
        val selectedFiles = getSelectedVirtualFiles()
        sink[PlatformCoreDataKeys.SELECTED_ITEM] = selectedNodes.singleOrNull()
        sink[PlatformCoreDataKeys.SELECTED_ITEMS] = selectedNodes
        sink[CommonDataKeys.VIRTUAL_FILE] = selectedFiles.singleOrNull()
        // An empty file list is published as null rather than as an empty array.
        sink[CommonDataKeys.VIRTUAL_FILE_ARRAY] = selectedFiles.ifEmpty { null }
    }

    /**
     * Drag-and-drop is skipped in a headless application and when the model turns it off.
     * Otherwise it is registered only when the registry flag named by decodeString is on.
     * createComponent calls this after assigning myTree, so both registrations attach to the real
     * tree.
     */
    override fun enableDnD() {
        if (application.isHeadlessEnvironment) {
            return
        }
        if (!binding.model.dndEnabled) {
            return
        }

        if (Registry.`is`(decodeString(-445400016, -445394005, 124880914487153L.toInt()))) {
            val target: DnDTarget = ThinClientDnDTarget(this)
            val source: DnDSource = ThinClientDnDSource(this)
            val dndManager = DnDManager.getInstance()
            dndManager.registerSource(source, myTree)
            dndManager.registerTarget(target, myTree)
        }
    }

    override fun createSelectInTarget(): ThinClientProjectViewSelectInTarget {
        return selectInTarget
    }

    /**
     * The restoreExpandedPaths argument is ignored; expanded paths are always saved and restored.
     */
    override fun updateFromRoot(restoreExpandedPaths: Boolean): ActionCallback {
        return updateFromRoot()
    }

    /**
     * Returns REJECTED before createComponent has built a tree. Otherwise it saves the expanded
     * paths, invalidates the whole model and restores them. It reports DONE at once and does not
     * wait for the asynchronous reload.
     */
    fun updateFromRoot(): ActionCallback {
        if (myTree == null) {
            return ActionCallback.REJECTED
        }
        saveExpandedPaths()
        myTreeModel.invalidate()
        restoreExpandedPaths()
        return ActionCallback.DONE
    }

    /**
     * Passing false to accept visits only nodes already loaded in the async model. Every visited
     * path is collected, and once the walk succeeds they are refreshed with structure false.
     */
    fun updatePresentationsFromRoot() {
        if (myTree == null) return
        myTreeModel.runOrInvokeLater {
            val paths = ArrayList<TreePath>()
            val promise = myAsyncTreeModel.accept(TreeVisitor { path: TreePath ->
                paths.add(path)
                TreeVisitor.Action.CONTINUE
            }, false)
            promise.onSuccess { myTreeModel.refresh(paths, false) }
        }
    }

    /**
     * The visitor picks at most one path. Only a non-null result is refreshed, with the caller's
     * structure flag passed through.
     */
    fun refresh(visitor: TreeVisitor, allowLoading: Boolean, structure: Boolean) {
        myTreeModel.runOrInvokeLater {
            val promise = myAsyncTreeModel.accept(visitor, allowLoading)
            promise.onSuccess { result -> result?.also { myTreeModel.refresh(listOf(it), structure) } }
        }
    }

    /**
     * Delegates to selectCB and drops the returned callback.
     */
    override fun select(element: Any?, file: VirtualFile?, requestFocus: Boolean) {
        selectCB(element, file, requestFocus)
    }

    /**
     * Selection first tries the node id when the element is a ThinClientProjectViewNode. Any other
     * element gets a cancelled promise, so the same error branch handles it.
     */
    override fun selectCB(element: Any?, file: VirtualFile?, requestFocus: Boolean): ActionCallback {
        val actionCallback = ActionCallback()
        val node = element as? ThinClientProjectViewNode
        val id = node?.id
        val promise = id?.let { select(it, requestFocus) } ?: Promises.cancelledPromise()
        promise.onSuccess { actionCallback.setDone() }.onError {
            // The fallback selects by file through the shared select-in target and maps its
            // outcome onto the callback. Without a file the callback is rejected.
            if (file != null) {
                val promise2 = selectInTarget.selectIn(myProject, file, requestFocus)
                promise2.onSuccess { actionCallback.setDone() }.onError { actionCallback.setRejected() }
            } else {
                actionCallback.setRejected()
            }
        }
        return actionCallback
    }

    /**
     * Finds the node with the given id by walking the tree with a ThinClientTreeVisitor built from
     * the binding model.
     */
    fun select(id: Int, requestFocus: Boolean): Promise<TreePath> {
        return select(ThinClientTreeVisitor(binding.model, id), requestFocus)
    }

    /**
     * promiseMakeVisible expands the tree until the visitor finds a path. A non-null path is then
     * selected, and the tree takes focus only when requestFocus is set. The returned promise
     * resolves with the same path.
     */
    fun select(visitor: TreeVisitor, requestFocus: Boolean): Promise<TreePath> {
        val makeVisible = TreeUtil.promiseMakeVisible(tree, visitor)
        return makeVisible.onSuccess {
            if (it != null) {
                TreeUtil.selectPath(tree, it)
                if (requestFocus) {
                    tree.requestFocus()
                }
            }
        }
    }

    /**
     * Uses the base helper to keep only selected elements that are AbstractTreeNode instances.
     */
    private fun getSelectedNodes(): Array<AbstractTreeNode<*>> {
        return super.getSelectedNodes(AbstractTreeNode::class.java).toTypedArray()
    }

    private fun getSelectedVirtualFiles(): Array<VirtualFile> {
        val nodes= getSelectedNodes()
        val files=ArrayList<VirtualFile>()
        for (node in nodes){
            (node as? ThinClientProjectViewNode)?.virtualFile?.let { files.add(it)}
        }
        return files.toTypedArray()
    }

    /**
     * encodedStrings is filled once at class load. decodedStrings is a lazily filled cache with
     * the same 23 slots.
     */
    companion object {
        private val encodedStrings: Array<String?>
        private val decodedStrings: Array<String?>

        /**
         * Reads data as a series of chunks. Each chunk's characters are XORed and stored as one
         * entry. offset starts at -1 and is incremented before each read, so the first chunk
         * begins at index 0 and later reads step past the length character.
         */
        init {
            val strings = arrayOfNulls<String>(23)
            var count = 0
            var data = ""
            var dataLength = "".length
            // Only the first chunk of a block uses this fixed length; after that, each length is
            // read from the data.
            var chunkLength = 7
            var offset = -1
            var key = 66
            var secondBlock = false
            while (true) {
                offset++
                val chars = data.substring(offset, offset + chunkLength).toCharArray()
                var position = 0
                do {
                    // The mask repeats every 7 positions, and each character is XORed with key xor
                    // mask. For example, position 9 gives 9 % 7 = 2 and mask 23, so with key 66
                    // the character is XORed with 85.
                    val mask = when (position % 7) {
                        0 -> 115
                        1 -> 113
                        2 -> 23
                        3 -> 44
                        4 -> 66
                        5 -> 73
                        else -> 114
                    }
                    chars[position] = (chars[position].code xor (key xor mask)).toChar()
                    position++
                } while (position < chars.size)
                // Strings are interned, so equal results share one instance.
                strings[count++] = String(chars).intern()
                // After this step, offset points at the character that follows the chunk, which
                // holds the next chunk's length.
                offset += chunkLength
                if (offset < dataLength) {
                    // each chunk is preceded by its length
                    chunkLength = data[offset].code
                    continue
                }
                // The loop runs through exactly two blocks and stops when the second runs out of
                // data.
                if (secondBlock) {
                    break
                }
                // the second block starts with its own chunk length and key
                data = ""
                dataLength = "".length
                chunkLength = 4
                offset = -1
                key = 100
                secondBlock = true
            }
            encodedStrings = strings
            decodedStrings = arrayOfNulls(23)
        }

        // Decodes a stored string once and caches the result.
        private fun decodeString(selector: Int, salt: Int, seed: Int): String {
            // The index is the low 16 bits of selector xor seed xor a constant. It must land in
            // 0..22, or the array access throws.
            val index = (selector xor seed xor 0xffffab4f.toInt()) and 0xffff
            if (decodedStrings[index] == null) {
                val chars = encodedStrings[index]!!.toCharArray()
                // The shift is looked up by the low byte of the first stored character. The else
                // branch covers value 255.
                val shift = when (chars[0].code and 0xff) {
                    0 -> 208
                    1 -> 255
                    2 -> 221
                    3 -> 160
                    4 -> 139
                    5 -> 212
                    6 -> 79
                    7 -> 9
                    8 -> 6
                    9 -> 202
                    10 -> 195
                    11 -> 98
                    12 -> 12
                    13 -> 158
                    14 -> 76
                    15 -> 206
                    16 -> 241
                    17 -> 33
                    18 -> 31
                    19 -> 89
                    20 -> 146
                    21 -> 69
                    22 -> 58
                    23 -> 149
                    24 -> 145
                    25 -> 227
                    26 -> 203
                    27 -> 190
                    28 -> 97
                    29 -> 57
                    30 -> 164
                    31 -> 252
                    32 -> 109
                    33 -> 90
                    34 -> 213
                    35 -> 137
                    36 -> 140
                    37 -> 61
                    38 -> 245
                    39 -> 105
                    40 -> 132
                    41 -> 122
                    42 -> 201
                    43 -> 96
                    44 -> 59
                    45 -> 173
                    46 -> 159
                    47 -> 244
                    48 -> 237
                    49 -> 106
                    50 -> 52
                    51 -> 119
                    52 -> 54
                    53 -> 167
                    54 -> 184
                    55 -> 222
                    56 -> 205
                    57 -> 232
                    58 -> 214
                    59 -> 188
                    60 -> 40
                    61 -> 113
                    62 -> 110
                    63 -> 229
                    64 -> 55
                    65 -> 246
                    66 -> 4
                    67 -> 30
                    68 -> 251
                    69 -> 181
                    70 -> 117
                    71 -> 36
                    72 -> 194
                    73 -> 144
                    74 -> 135
                    75 -> 51
                    76 -> 23
                    77 -> 14
                    78 -> 65
                    79 -> 175
                    80 -> 187
                    81 -> 176
                    82 -> 37
                    83 -> 225
                    84 -> 64
                    85 -> 138
                    86 -> 193
                    87 -> 196
                    88 -> 153
                    89 -> 238
                    90 -> 39
                    91 -> 19
                    92 -> 38
                    93 -> 74
                    94 -> 115
                    95 -> 63
                    96 -> 189
                    97 -> 174
                    98 -> 197
                    99 -> 220
                    100 -> 234
                    101 -> 99
                    102 -> 50
                    103 -> 72
                    104 -> 224
                    105 -> 107
                    106 -> 95
                    107 -> 77
                    108 -> 124
                    109 -> 87
                    110 -> 103
                    111 -> 21
                    112 -> 78
                    113 -> 81
                    114 -> 185
                    115 -> 248
                    116 -> 191
                    117 -> 178
                    118 -> 3
                    119 -> 67
                    120 -> 32
                    121 -> 24
                    122 -> 73
                    123 -> 250
                    124 -> 8
                    125 -> 242
                    126 -> 18
                    127 -> 177
                    128 -> 114
                    129 -> 200
                    130 -> 155
                    131 -> 10
                    132 -> 249
                    133 -> 254
                    134 -> 26
                    135 -> 62
                    136 -> 1
                    137 -> 116
                    138 -> 44
                    139 -> 66
                    140 -> 49
                    141 -> 240
                    142 -> 60
                    143 -> 151
                    144 -> 186
                    145 -> 236
                    146 -> 35
                    147 -> 11
                    148 -> 22
                    149 -> 45
                    150 -> 111
                    151 -> 86
                    152 -> 47
                    153 -> 2
                    154 -> 128
                    155 -> 17
                    156 -> 210
                    157 -> 46
                    158 -> 42
                    159 -> 157
                    160 -> 20
                    161 -> 15
                    162 -> 123
                    163 -> 101
                    164 -> 102
                    165 -> 180
                    166 -> 75
                    167 -> 228
                    168 -> 25
                    169 -> 92
                    170 -> 143
                    171 -> 131
                    172 -> 148
                    173 -> 129
                    174 -> 80
                    175 -> 41
                    176 -> 209
                    177 -> 91
                    178 -> 13
                    179 -> 121
                    180 -> 142
                    181 -> 162
                    182 -> 156
                    183 -> 70
                    184 -> 183
                    185 -> 141
                    186 -> 199
                    187 -> 233
                    188 -> 231
                    189 -> 170
                    190 -> 28
                    191 -> 168
                    192 -> 165
                    193 -> 108
                    194 -> 218
                    195 -> 68
                    196 -> 152
                    197 -> 163
                    198 -> 215
                    199 -> 207
                    200 -> 253
                    201 -> 223
                    202 -> 126
                    203 -> 147
                    204 -> 150
                    205 -> 104
                    206 -> 7
                    207 -> 136
                    208 -> 179
                    209 -> 34
                    210 -> 133
                    211 -> 230
                    212 -> 71
                    213 -> 53
                    214 -> 217
                    215 -> 93
                    216 -> 29
                    217 -> 198
                    218 -> 166
                    219 -> 172
                    220 -> 48
                    221 -> 43
                    222 -> 83
                    223 -> 226
                    224 -> 134
                    225 -> 247
                    226 -> 118
                    227 -> 56
                    228 -> 130
                    229 -> 235
                    230 -> 216
                    231 -> 219
                    232 -> 100
                    233 -> 211
                    234 -> 27
                    235 -> 182
                    236 -> 204
                    237 -> 192
                    238 -> 154
                    239 -> 16
                    240 -> 88
                    241 -> 0
                    242 -> 125
                    243 -> 239
                    244 -> 82
                    245 -> 169
                    246 -> 94
                    247 -> 120
                    248 -> 112
                    249 -> 5
                    250 -> 85
                    251 -> 127
                    252 -> 171
                    253 -> 243
                    254 -> 161
                    else -> 84
                }
                // salt xor seed supplies two starting keys: the low byte for even positions and
                // the next byte for odd ones. Each has shift subtracted and wraps into 0..255; for
                // example, a low byte of 16 with shift 208 gives -192, which becomes 64.
                val mixed = salt xor seed
                var evenKey = (mixed and 0xff) - shift
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - shift
                if (oddKey < 0) {
                    oddKey += 256
                }
                // Each parity keeps its own running key. After each character is XORed, that key
                // becomes its 8-bit rotation right by 3 XORed with the decoded character. For
                // example, key 64 rotates to 8, and after decoding 65 the key becomes 73. So each
                // output character depends on the earlier ones of the same parity.
                for (position in chars.indices) {
                    if (position % 2 == 0) {
                        chars[position] = (chars[position].code xor evenKey).toChar()
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
                    } else {
                        chars[position] = (chars[position].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
                    }
                }
                // The result is stored in the cache, so later calls that map to the same index
                // return it without decoding again.
                decodedStrings[index] = String(chars).intern()
            }
            return decodedStrings[index]!!
        }
    }
}
