/*
 * Converts a semicolon-separated CSV matrix into long format. The header row holds agent ids after
 * a first label cell, and each later row starts with a competence followed by one modulation per
 * id. The constructor calls lecture and then ecritureCSV, so id, comp and valeur are filled before
 * the output file is written with one competence;id_agent;modulation line per pair.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

public class Client {
	// Attributs
	protected ArrayList<String> id = new ArrayList<String>();

	protected ArrayList<String> comp = new ArrayList<String>();

	protected HashMap<String, String> valeur = new HashMap<String, String>();

	protected String nomfichier;

	// Constructeur
	public Client(String nom) {
		nomfichier = nom;
		lecture(nom);
		ecritureCSV();
	}

	/**
	 * Lecture du fichier en parametre
	 * 
	 * @param chemin
	 *            : position du fichier
	 */
	public void lecture(String chemin) {
		try {
			String ligne;
			FileInputStream entree = new FileInputStream(chemin);
			InputStreamReader lecteurFlux = new InputStreamReader(entree);
			BufferedReader lecteur = new BufferedReader(lecteurFlux);

			// Sauvegarde des en têtes
			final String[] entetes = lecteur.readLine().split(";");

			// copie des id du fichier
			for (int i = 1; i < entetes.length; i++) {
				id.add(entetes[i]);
			}

			// Lecture des modulations par agent
			while ((ligne = lecteur.readLine()) != null) {
				final String[] champs = ligne.split(";");
				comp.add(champs[0]);
				for (int i = 1; i < champs.length; i++) {
					// A cell that is empty or a single space is stored as "0".
					if (champs[i].compareTo(" ") == 0
							|| champs[i].compareTo("") == 0) {
						champs[i] = "0";
					}
					// The key is the id and competence joined with no separator, so id "A1" with
					// competence "B" gives "A1B".
					valeur.put(id.get(i - 1) + champs[0], champs[i]);
				}

			}
			lecteur.close();

		} catch (Exception ex) {
			// An error is only printed, for example a missing file or an empty one whose header is
			// null; the constructor still calls ecritureCSV.
			System.out.println(ex.toString());
		}

	}

	/**
	 * Creation du fichier CSV de sortie
	 */
	public void ecritureCSV() {
		// Drops the last four characters, so "data.csv" becomes "data_final.csv"; verifierArg
		// guarantees that suffix when started from main.
		final String nomSortie = nomfichier.substring(0,
				nomfichier.length() - 4)
				+ "_final.csv";
		final File fichierSortie = new File(nomSortie);

		try {
			fichierSortie.createNewFile();
			final FileWriter ecrivain = new FileWriter(fichierSortie);
			try {
				ecrivain.write("competence;id_agent;modulation\n");
				for (int i = 0; i < comp.size(); i++) {

					for (int j = 0; j < id.size(); j++) {

						// Cells absent from a short row, such as trailing ones that split
						// discards, are written as "0".
						if (valeur.get(id.get(j) + comp.get(i)) == null) {
							valeur.put(id.get(j) + comp.get(i), "0");
						}
						ecrivain.write(comp.get(i) + ";" + id.get(j) + ";"
								+ valeur.get(id.get(j) + comp.get(i)));
						ecrivain.write("\n");
					}

				}
				System.out.println("Fichier \u00e9crit sous : " + nomSortie);
			} finally {
				ecrivain.close();
			}
		} catch (Exception ex) {
			System.out.println("Impossible de creer le fichier");
		}
	}

	// vérification des arguments
	public static boolean verifierArg(String[] args) {
		if (args.length != 1) {
			return false;
		} else if (args[0].length() < 4) {
			return false;
		} else if (args[0].substring(args[0].length() - 4).compareTo(".csv") != 0) {
			return false;
		}
		return true;

	}

	public static void main(String[] args) {
		if (verifierArg(args)) {
			new Client(args[0]);
		} else {
			throw new IllegalArgumentException(
					"Fichier en .csv doit etre specifie");
		}

	}

}
