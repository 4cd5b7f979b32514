/*
 * Builds one texture from a PNG file and one from an in-memory image. It checks that each one
 * takes its image's size and that the two get different identifiers.
 */
package brilevio.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TextureTest {

	@Test
	void texturesTakeTheSizeOfTheirImageAndTheirOwnNames(@TempDir Path folder) throws Exception {
		File file = folder.resolve("seven-by-five.png").toFile();
		// The 7 by 5 image goes into a JUnit temporary folder, which is deleted after the test.
		ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", file);
		Texture fromFile = new Texture(file.getPath());
		Texture fromImage = new Texture(new BufferedImage(3, 4, BufferedImage.TYPE_INT_ARGB));
		assertEquals(7, fromFile.getWidth());
		assertEquals(5, fromFile.getHeight());
		assertEquals(3, fromImage.getWidth());
		assertEquals(4, fromImage.getHeight());
		assertNotEquals(fromFile.getIdentifier(), fromImage.getIdentifier());
	}

}
