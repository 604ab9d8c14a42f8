/*
 * Round-trips an AutoSizeNode through write and read on Java object streams, and checks that a
 * stream starting with an unknown version byte is refused. The written helper closes its stream
 * before taking the bytes, so everything buffered has been flushed into the array.
 */
package app.tree.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.Test;

import q.geom.Insets2D;
import q.io.UnsupportedVersionException;

class AutoSizeNodeTest {
	private static byte[] written(AutoSizeNode node) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			node.write(out);
		}
		return bytes.toByteArray();
	}

	@Test
	void readGivesBackWhatWriteStored() throws Exception {
		AutoSizeNode node = new AutoSizeNode();
		// The width and height set next replace the frame's size, while its position 1,2 survives,
		// as the bounding-box check at the end shows.
		node.setFrame(1, 2, 3, 4);
		node.setWidth(120);
		node.setHeight(90);
		node.setMargin(new Insets2D(1, 2, 3, 4));
		node.setPadding(new Insets2D(5, 6, 7, 8));
		node.setAutoSize(false);
		node.setFitToContent(true);

		AutoSizeNode read = new AutoSizeNode();
		read.read(new ObjectInputStream(new ByteArrayInputStream(written(node))));

		assertEquals(120, read.getWidth());
		assertEquals(90, read.getHeight());
		Insets2D margin = read.getMargin();
		// Insets2D takes its four values in left, top, right, bottom order, as these checks read
		// them back.
		assertEquals(1, margin.left);
		assertEquals(2, margin.top);
		assertEquals(3, margin.right);
		assertEquals(4, margin.bottom);
		Insets2D padding = read.getPadding();
		assertEquals(5, padding.left);
		assertEquals(6, padding.top);
		assertEquals(7, padding.right);
		assertEquals(8, padding.bottom);
		assertEquals(false, read.getAutoSize());
		assertTrue(read.getFitToContent());
		assertEquals(new java.awt.geom.Rectangle2D.Double(1, 2, 120, 90), read.getBoundingBox());
	}

	@Test
	void unknownVersionIsRefused() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			// A stream holding only the byte 1 makes read throw UnsupportedVersionException.
			out.writeByte(1);
		}
		assertThrows(UnsupportedVersionException.class,
				() -> new AutoSizeNode().read(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))));
	}
}
