/*
 * Exports a unit box as ASCII STL, both to a string and to a file. It checks the header and
 * footer, the facet count, how vertices are written and the result when the target is a directory.
 */
package brilevio.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class STLModelExporterTest {

	@Test
	void aModelIsExportedAsAsciiStlToAStringAndAFile(@TempDir Path folder) throws Exception {
		Model model = new Model(Primitives.generateBox(new Vector3D(), 1, 1, 1), new Material());
		STLModelExporter exporter = model.getSTLModelExporter();
		String source = exporter.exportToString();
		assertTrue(source.startsWith("solid model\n"));
		assertTrue(source.endsWith("endfacet\nendsolid model"));
		// With limit -1 the split keeps a trailing empty piece, so the piece count minus one
		// counts every facet header, 12 in all, each with a zero normal.
		assertEquals(12, source.split("facet normal 0 0 0\nouter loop\n", -1).length - 1);
		assertTrue(source.contains("vertex 0.5 -0.5 -0.5\n"));
		assertEquals(source, exporter.exportToString());

		File file = folder.resolve("box.stl").toFile();
		assertTrue(exporter.exportToFile(file));
		assertEquals(source, Files.readString(file.toPath()));
		// A directory can't be written as a file, so the export returns false instead of throwing.
		assertFalse(exporter.exportToFile(folder.toFile()));
	}

}
