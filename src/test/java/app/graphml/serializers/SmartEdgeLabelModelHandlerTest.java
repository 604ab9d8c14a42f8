/*
 * Tests SmartEdgeLabelModelHandler on one parsed XML element wrapped in a DeserializationEvent.
 * Unparsable attribute values must fall back to defaults, and elements outside the expected
 * namespace must give no result.
 */
package app.graphml.serializers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;

import app.navigation.AbstractLabelPlacement;
import app.navigation.SmartEdgeLabelModel;
import app.navigation.SmartEdgeLabelModelParameter;
import q.h.q.input.DeserializationEvent;

class SmartEdgeLabelModelHandlerTest {
	private static Object read(String element) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Namespace awareness lets the parsed node carry the y prefix's namespace; without it the
		// element's namespace would be null.
		factory.setNamespaceAware(true);
		org.w3c.dom.Node node = factory.newDocumentBuilder()
				.parse(new ByteArrayInputStream(element.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
		DeserializationEvent event = new DeserializationEvent(node, null);
		new SmartEdgeLabelModelHandler().readLabelModelElement(event);
		return event.getResult();
	}

	@Test
	void readsParameterAttributesWithFallbacks() throws Exception {
		// Leading spaces, the word far and upper-case TRUE test the fallbacks. Segment ' 2' and
		// distance far are expected to give 0, while ratio ' 0.5' still reads as 0.5.
		Object parameter = read("<y:SmartEdgeLabelModelParameter xmlns:y='http://www.yworks.com/xml/graphml'"
				+ " segment=' 2' ratio=' 0.5' distance='far' distanceToCenter='TRUE' position='top' angle='1.5'/>");

		assertEquals(new SmartEdgeLabelModelParameter(0, 0.5, 0, true, AbstractLabelPlacement.ANCHOR_TOP, 1.5), parameter);
	}

	@Test
	void readsModelWithDefaultDistanceTen() throws Exception {
		SmartEdgeLabelModel model = (SmartEdgeLabelModel) read("<y:SmartEdgeLabelModel xmlns:y='http://www.yworks.com/xml/graphml'"
				+ " defaultAngle='0.25' defaultDistance='ten' autoRotationEnabled='true'/>");

		assertEquals(0.25, model.getDefaultAngle());
		// The unparsable value ten is expected to give a default distance of 10.
		assertEquals(10, model.getDefaultDistance());
		assertTrue(model.isAutoRotationEnabled());
		// autoFlippingEnabled is absent from the element and expected to be false.
		assertFalse(model.isAutoFlippingEnabled());
	}

	@Test
	void ignoresElementsOfOtherNamespaces() throws Exception {
		// The same local name in another namespace must give a null result.
		assertNull(read("<SmartEdgeLabelModel xmlns='urn:other' defaultAngle='1'/>"));
	}
}
