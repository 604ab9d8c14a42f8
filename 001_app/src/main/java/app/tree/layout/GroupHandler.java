package app.tree.layout;

import q.m.oC;
import q.m.vH;
import q.m.o.X;

/**
 * The handler shared by the group kinds of a node renderer's handler map.
 */
class GroupHandler implements X, vH, oC {
}
