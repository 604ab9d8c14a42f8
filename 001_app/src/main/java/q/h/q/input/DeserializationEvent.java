/*
 * Carries one XML node and the context of its read to the handlers of the event. The result is
 * null until setResult is called, so a null result means no value was given.
 */
package q.h.q.input;

import org.w3c.dom.Node;

/**
 * Asks the deserializers for the value of one XML node; the first that knows it sets the result.
 */
public class DeserializationEvent {
    private final Node xmlNode;
    private final InputContext inputContext;
    private Object result;

    public DeserializationEvent(Node xmlNode, InputContext inputContext) {
        this.xmlNode = xmlNode;
        this.inputContext = inputContext;
    }

    public Node getXmlNode() {
        return xmlNode;
    }

    public InputContext getInputContext() {
        return inputContext;
    }

    public Object getResult() {
        return result;
    }

    /**
     * Nothing here stops a later call from overwriting an earlier result.
     */
    public void setResult(Object result) {
        this.result = result;
    }
}
