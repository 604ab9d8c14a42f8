/*
 * The three values are fixed at construction and are not checked, so any int is accepted as a
 * type.
 */
package app.tree.layout;

/**
 * A change of a graph hierarchy. Types: 0 node added, 1 node removed, 2 node changed, 3 and 8
 * nodes moved (subject is a NodeSubset, oldParent where they were), 4 node changed in a way that
 * may move it in a sorted view, 10 begin and 11 end of a batch.
 */
public class HierarchyChangeEvent {
   private final int type;
   private final Object subject;
   private final Object oldParent;

   /**
    * Example: new HierarchyChangeEvent(3, subset, g) reports that the nodes in subset moved away
    * from g.
    */
   public HierarchyChangeEvent(int type, Object subject, Object oldParent) {
      this.type = type;
      this.subject = subject;
      this.oldParent = oldParent;
   }

   public int getType() {
      return this.type;
   }

   public Object getSubject() {
      return this.subject;
   }

   public Object getOldParent() {
      return this.oldParent;
   }
}
