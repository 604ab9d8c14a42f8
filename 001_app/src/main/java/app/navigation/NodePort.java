package app.navigation;

/**
 * A place on a node where edges attach.
 */
public class NodePort {
}
