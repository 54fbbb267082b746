/*
 * Tests that Client turns a semicolon matrix of competences by agents into one row per pair, and
 * that it accepts only a single .csv path.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClientTest {
	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	// Conversion d'une matrice avec cases " ", "" et ligne courte
	@Test
	public void conversion() throws Exception {
		final File entree = dossier.newFile("x.csv");
		// A blank cell, an empty cell and the missing a2 cell of the short c3 row must each come
		// out as 0.
		Files.writeString(entree.toPath(), "agents;a1;a2\nc1;1; \nc2;;3\nc3;4\n");
		// The output is expected beside the input, named with a _final suffix.
		Client.main(new String[] { entree.getPath() });
		assertEquals("competence;id_agent;modulation\n" + "c1;a1;1\nc1;a2;0\n"
				+ "c2;a1;0\nc2;a2;3\n" + "c3;a1;4\nc3;a2;0\n",
				Files.readString(new File(dossier.getRoot(), "x_final.csv").toPath()));
	}

	// Verification des arguments
	@Test(expected = IllegalArgumentException.class)
	public void arguments() {
		assertFalse(Client.verifierArg(new String[] {}));
		assertFalse(Client.verifierArg(new String[] { "a.csv", "b.csv" }));
		assertFalse(Client.verifierArg(new String[] { "csv" }));
		assertFalse(Client.verifierArg(new String[] { "a.txt" }));
		assertTrue(Client.verifierArg(new String[] { "a.csv" }));
		// Only this call may throw, because the asserts above must all pass first.
		Client.main(new String[] { "a.txt" });
	}
}
