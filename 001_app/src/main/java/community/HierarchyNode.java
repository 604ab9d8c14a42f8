/*
 * A tree node with a mutable parent link and a fixed community flag, and the one-argument
 * constructor makes a non-community node.
 */
package community;

/**
 * A node of the community tree: a leaf for a graph node, or a community holding leaves and
 * smaller communities.
 */
class HierarchyNode {
	private HierarchyNode parent;

	/**
	 * Set once at construction.
	 */
	private final boolean community;

	HierarchyNode(HierarchyNode parent) {
		this(parent, false);
	}

	HierarchyNode(HierarchyNode parent, boolean community) {
		this.parent = parent;
		this.community = community;
	}

	HierarchyNode getParent() {
		return parent;
	}

	void setParent(HierarchyNode parent) {
		this.parent = parent;
	}
}
