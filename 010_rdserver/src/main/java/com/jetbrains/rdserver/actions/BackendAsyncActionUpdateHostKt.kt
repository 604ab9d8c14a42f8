/*
 * Turns the cached results of a suspending action-update session into remote models: presentations
 * by action id, child lists by group id, and inline actions attached to presentations.
 * dumpUpdateSessionCaches walks the session caches and hands each entry to collectCache, which
 * fills shared result lists plus a set and a map that record what has been seen. Groups whose
 * children were cached without a presentation then get their presentations fetched concurrently.
 * Finally, when a target group is given, checkResultForTargetGroup logs an error if nothing was
 * collected or if some groups have no recorded children. Literal strings come from decryptString,
 * which builds and caches them from a packed table.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.EmptyAction
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.Separator
import com.intellij.openapi.actionSystem.ex.ActionUtil
import com.intellij.openapi.actionSystem.impl.SuspendingUpdateSession
import com.intellij.openapi.actionSystem.remoting.ActionRemoteBehavior
import com.intellij.openapi.actionSystem.remoting.ActionRemoteBehaviorSpecification
import com.intellij.openapi.actionSystem.remoting.ActionWithMergeId
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.ComponentManagerEx
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.util.Key
import com.jetbrains.rd.actions.DynamicActionsIdHolder
import com.jetbrains.rd.actions.toModel
import com.jetbrains.rd.ide.model.ActionIdAndPresentationModel
import com.jetbrains.rd.ide.model.GroupIdAndChildrenModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// Strings of this file are kept encoded and decoded on first use.
private val STRING_MASKS = intArrayOf(2, 79, 81, 89, 106, 127, 68)

private val STRING_SUBSTITUTION = intArrayOf(
    155, 84, 206, 65, 86, 189, 88, 179, 148, 231,
    202, 151, 178, 125, 223, 227, 71, 83, 66, 164,
    181, 218, 16, 165, 69, 186, 191, 170, 10, 222,
    44, 173, 154, 142, 233, 193, 190, 126, 153, 119,
    236, 204, 122, 97, 80, 58, 162, 199, 13, 39,
    169, 152, 100, 180, 49, 28, 113, 72, 187, 121,
    228, 75, 243, 196, 252, 93, 188, 157, 213, 120,
    2, 70, 127, 56, 140, 254, 106, 144, 248, 241,
    101, 117, 116, 230, 229, 12, 52, 109, 115, 221,
    156, 111, 30, 95, 45, 7, 224, 34, 145, 240,
    38, 92, 220, 91, 123, 172, 134, 0, 78, 210,
    131, 166, 219, 64, 48, 22, 18, 114, 24, 132,
    159, 90, 98, 208, 143, 105, 128, 96, 94, 226,
    118, 77, 167, 42, 129, 68, 23, 62, 141, 214,
    20, 197, 124, 209, 146, 4, 87, 17, 40, 1,
    21, 247, 201, 29, 33, 35, 244, 99, 60, 207,
    174, 139, 212, 6, 185, 11, 25, 102, 107, 41,
    63, 103, 225, 177, 249, 51, 76, 27, 138, 74,
    255, 61, 53, 47, 79, 234, 104, 43, 168, 73,
    198, 67, 19, 55, 81, 235, 31, 245, 150, 26,
    108, 161, 149, 211, 59, 237, 205, 194, 9, 110,
    137, 246, 160, 176, 215, 112, 242, 171, 238, 135,
    32, 5, 251, 14, 147, 46, 184, 36, 8, 82,
    253, 183, 216, 57, 250, 232, 158, 50, 133, 136,
    130, 163, 217, 192, 195, 37, 182, 15, 200, 54,
    175, 85, 3, 203, 239, 89
)

/**
 * Splits the packed data into chunks in two passes, each with its own salt. The character after
 * each chunk gives the next chunk's length. Every character is XORed with the salt XOR a mask
 * chosen by index modulo 7, so the seven masks repeat along the chunk.
 */
private val stringTable: Array<String?> = run {
    val table = arrayOfNulls<String>(16)
    var count = 0
    var data = ""
    var chunkLength = 'W'.code
    var position = -1
    var salt = 66
    var lastPart = false
    while (true) {
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        for (index in chars.indices) {
            chars[index] = (chars[index].code xor (salt xor STRING_MASKS[index % 7])).toChar()
        }
        table[count++] = String(chars).intern()
        position += chunkLength
        if (position < data.length) {
            chunkLength = data[position].code
            continue
        }
        if (lastPart) break
        data = ""
        chunkLength = 0x1a
        position = -1
        salt = 118
        lastPart = true
    }
    table
}

/**
 * Holds decoded strings by slot, so each slot is decoded at most once and later calls return the
 * same interned instance.
 */
private val stringCache = arrayOfNulls<String>(16)

private fun decryptString(index: Int, seed: Int, key: Int): String {
    // Masking to 16 bits keeps the slot non-negative, but it must still fall inside 0..15 or the
    // array lookups throw.
    val slot = (index xor key xor 0x5c1e) and 0xffff
    if (stringCache[slot] == null) {
        val chars = stringTable[slot]!!.toCharArray()
        // The low byte of the first packed character selects an offset from the substitution
        // table. That offset is subtracted from both running keys.
        val offset = STRING_SUBSTITUTION[chars[0].code and 0xff]
        val mixed = seed xor key
        // Subtraction can go below zero, so 256 is added to keep each key in 0..255. For example,
        // a byte of 3 minus an offset of 10 gives -7, which becomes 249.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) oddKey += 256
        for (i in chars.indices) {
            if (i % 2 == 0) {
                chars[i] = (chars[i].code xor evenKey).toChar()
                // Rotates the key right by 3 within 8 bits, then mixes in the decoded character.
                // For example, 0x81 becomes 0x30 before the XOR, so each output depends on all
                // earlier even-position characters.
                evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
            } else {
                chars[i] = (chars[i].code xor oddKey).toChar()
                oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
            }
        }
        stringCache[slot] = String(chars).intern()
    }
    return stringCache[slot]!!
}

/**
 * Log category is the BackendAsyncActionHost class, shared by the whole package through internal
 * visibility.
 */
internal val LOG: Logger = Logger.getInstance(BackendAsyncActionHost::class.java)

/**
 * Typed user-data key carrying a list of actions. Its name comes from decryptString while this
 * file's top-level values initialise.
 */
internal val CompositeIdWrapperGroupKey: Key<List<AnAction>> =
    Key.create(decryptString(-1771810334, 1771812745, 28276292849138L.toInt()))

/**
 * Returns, in order, presentations, group children and inline action lists. The first list grows
 * after the cache walk when missing group presentations are fetched.
 */
suspend fun dumpUpdateSessionCaches(updateSession: SuspendingUpdateSession, session: ClientAppSession, converter: BackendActionConverter, options: BackendActionConverter.Options, targetGroup: ActionGroup?): Triple<List<ActionIdAndPresentationModel>, List<GroupIdAndChildrenModel>, List<GroupIdAndChildrenModel>> {
    // Casts the session to ComponentManagerEx, so a session of another type fails with
    // ClassCastException. The holder supplies ids for actions with no registered or merge id.
    val dynamicIdsHolder = (session as ComponentManagerEx).getServiceAsync(DynamicActionsIdHolder::class.java)

    // presentationSet records ids that already have a presentation. childrenMap maps each group id
    // with cached children back to its action, which is needed to fetch that group's presentation
    // later.
    val presentationSet = HashSet<String>()
    val childrenMap = HashMap<String, AnAction>()

    val presentationResult = ArrayList<ActionIdAndPresentationModel>()
    val childrenResult = ArrayList<GroupIdAndChildrenModel>()
    val inlineActions = ArrayList<GroupIdAndChildrenModel>()

    // Each cache entry is routed through collectCache, which appends to the shared lists. The
    // order of results follows the visiting order.
    updateSession.visitCaches { action, key, value ->
        collectCache(session, dynamicIdsHolder, presentationResult, presentationSet, inlineActions, childrenResult, childrenMap, converter, options, action, key, value)
    }

    // coroutineScope waits for every async fetch, so the appended presentations are complete
    // before the target check and the return.
    coroutineScope {
        // fetch presentations for groups whose children were cached without a presentation
        childrenResult.filter { !presentationSet.contains(it.id) }.map {
            async {
                // Never null, because collectCache puts an entry in childrenMap whenever it adds
                // to childrenResult.
                val action = childrenMap[it.id]!!
                val presentation = updateSession.presentationSuspend(action)
                ActionIdAndPresentationModel(it.id, presentation.toModel(action))
            }
        }.awaitAll().toCollection(presentationResult)
    }

    if (targetGroup != null) {
        checkResultForTargetGroup(targetGroup, session, presentationResult, childrenResult, childrenMap)
    }

    return Triple(presentationResult, childrenResult, inlineActions)
}

private fun checkResultForTargetGroup(
    targetGroup: ActionGroup,
    session: ClientAppSession,
    presentations: List<ActionIdAndPresentationModel>,
    children: List<GroupIdAndChildrenModel>,
    childrenMap: HashMap<String, AnAction>
) {
    // Nothing collected at all means the update produced no data for the requested group. The
    // error names the group class and an id, using the wrapper's own id when available.
    if (presentations.isEmpty() && children.isEmpty()) {
        val groupId = (targetGroup as? CompositeIdWrapperGroup)?.id ?: BackendActionIdProvider.getId(targetGroup, session)
        LOG.error(decryptString(-332305139, 332312406, 19528883974417L.toInt()) + targetGroup.javaClass.name + decryptString(-332305140, -332316564, 19528883974417L.toInt()) + groupId)
        return
    }
    // A wrapper group is checked through its wrapped actions, and any other group is checked as
    // itself.
    val noPresentationChildren = (targetGroup as? CompositeIdWrapperGroup)?.actions ?: listOf(targetGroup)
    val noPresentationChildrenText = noPresentationChildren.asSequence()
        .filterIsInstance<ActionGroup>()
        .mapNotNull {
            val childId = BackendActionIdProvider.getId(it, session)
            // Keeps only group ids that have no recorded children. A null id passes takeIf and is
            // then dropped by mapNotNull, so it is never reported.
            childId.takeIf { childrenMap[childId] == null }
        }
        .joinToString(separator = decryptString(-332305142, -332316179, 19528883974417L.toInt()))
    if (noPresentationChildrenText.isNotEmpty()) {
        LOG.error(decryptString(-332305143, -332313130, 19528883974417L.toInt()) + noPresentationChildrenText)
    }
}

private fun collectCache(
    session: ClientAppSession,
    dynamicIdsHolder: DynamicActionsIdHolder,
    presentationResult: ArrayList<ActionIdAndPresentationModel>,
    presentationSet: HashSet<String>,
    inlineActions: ArrayList<GroupIdAndChildrenModel>,
    childrenResult: ArrayList<GroupIdAndChildrenModel>,
    childrenMap: HashMap<String, AnAction>,
    converter: BackendActionConverter,
    options: BackendActionConverter.Options,
    action: AnAction,
    key: String,
    value: Any
) {
    // Separators, empty actions and wrapper groups produce no models.
    if (action is Separator || action is EmptyAction || action is CompositeIdWrapperGroup)
        return

    if (action is ActionRemoteBehaviorSpecification && action.behavior == ActionRemoteBehavior.FrontendOnly)
        return

    // Id fallback order is registered id, then merge id, then a dynamically assigned id, so every
    // remaining action gets an id.
    val actionId = BackendActionIdProvider.getId(action, session)
        ?: (action as? ActionWithMergeId)?.getMergeId()
        ?: dynamicIdsHolder.getOrCreateId(action)

    // The first cache key holds a Presentation, and the second holds the group's children.
    if (key == decryptString(228639129, -228653529, 46205486800269L.toInt())) {
        val presentation = value as Presentation
        val presentationModel = presentation.toModel(action)
        presentationResult.add(ActionIdAndPresentationModel(actionId, presentationModel))
        presentationSet.add(actionId)
        // When the presentation has no inline actions, the function returns here, after the
        // presentation is already recorded.
        val inlineActionsList = presentation.getClientProperty(ActionUtil.INLINE_ACTIONS) as List<AnAction>? ?: return
        inlineActions.add(GroupIdAndChildrenModel(actionId, inlineActionsList.mapNotNull {
            // Inline actions the converter cannot model yield null and are dropped.
            converter.createModel(it, options)
        }))
    }
    else if (key == decryptString(228639128, -228649686, 46205486800269L.toInt())) {
        childrenResult.add(GroupIdAndChildrenModel(
            actionId,
            (value as List<AnAction>).mapNotNull {
                // Frontend-only children are left out of the model. Children without a behavior
                // specification go to the converter like any other.
                val behavior = (it as? ActionRemoteBehaviorSpecification)?.behavior
                when (behavior) {
                    ActionRemoteBehavior.FrontendOnly -> null
                    else ->
                        converter.createModel(it, options)
                }
            })
        )
        // If two cached groups resolve to the same id, the later action replaces the earlier one
        // here.
        childrenMap[actionId] = action
    }
}
