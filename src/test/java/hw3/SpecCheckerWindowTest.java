/*
 * Drives the window mode of hw3.SpecChecker in the test JVM, using a real display. One test posts
 * SpecCheck.testAndZip to the Swing event thread with invokeLater, so the test thread stays free
 * to find the dialog. The other test calls SpecChecker.main with no arguments. closeWindow polls
 * for a showing JDialog, captures its title and text, closes it as a user would and waits for
 * disposal. Each test then checks the captured text and the zip file, or that no zip exists.
 */
package hw3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

import speccheck.SpecCheck;

/**
 * Runs the window mode of hw3.SpecChecker, which checks, zips and shows the result. Needs a display (or xvfb-run).
 */
public class SpecCheckerWindowTest {
	private static final String SAMPLE = "src/test/sample/src/hw3/";

	@Test
	public void zipsTheSourcesAndShowsTheReport() throws Exception {
		// Deleted first so the checks below read the zip this run writes, not one left from an
		// earlier run.
		File zip = new File("target/SUBMIT_THIS_hw3.zip");
		zip.delete();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// The paths are relative to the working folder and become the zip entry names
				// unchanged; testAndZip appends .zip to the name.
				SpecCheck.testAndZip(SpecChecker.class, "target/SUBMIT_THIS_hw3", "hw3", SAMPLE + "LinesGame.java", SAMPLE + "Util.java");
			}
		});
		String window = closeWindow();
		// Checks the package name in the title, the shape of the count line, and the absolute zip
		// path that testAndZip reports.
		assertTrue(window, window.contains("hw3") && window.contains(" out of 3 tests pass.") && window.contains(zip.getAbsolutePath()));
		ZipFile zipFile = new ZipFile(zip);
		List<String> names = new ArrayList<String>();
		for (ZipEntry entry : Collections.list(zipFile.entries())) {
			names.add(entry.getName());
			// Each entry name is also a path relative to the working folder, so its bytes can be
			// compared with the source file.
			assertArrayEquals(Files.readAllBytes(new File(entry.getName()).toPath()), zipFile.getInputStream(entry).readAllBytes());
		}
		zipFile.close();
		// The entries must follow the argument order, because testAndZip writes the files in the
		// order given.
		assertEquals(Arrays.asList(SAMPLE + "LinesGame.java", SAMPLE + "Util.java"), names);
	}

	@Test
	public void missingSourcesAreNamedAndNothingIsZipped() throws Exception {
		// With no arguments the checker shows a window; the report must name both expected source
		// paths and the working folder.
		SpecChecker.main(new String[0]);
		String window = closeWindow();
		assertTrue(window, window.contains("src/hw3/LinesGame.java") && window.contains("src/hw3/Util.java") && window.contains(new File("").getAbsolutePath()));
		// testAndZip writes no zip when a file is missing, so none may appear in the working
		// folder.
		assertFalse(new File("SUBMIT_THIS_hw3.zip").exists());
	}

	/**
	 * Waits for the window, closes it as a user would and waits until it is gone; returns its title and text.
	 */
	private static String closeWindow() throws Exception {
		// Polls up to 600 times at 100 ms, about a minute, for a showing dialog.
		for (int i = 0; i < 600; i++) {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					final JDialog dialog = (JDialog) window;
					// The text is captured before closing, while the dialog still holds its
					// components.
					String said = dialog.getTitle() + "\n" + text(dialog);
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							// A WINDOW_CLOSING event, sent on the event thread, runs the dialog's
							// own close handling as a click on its close button would.
							dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
						}
					});
					// Waits up to 100 times 50 ms, five seconds, for the dialog to stop being
					// displayable, which happens once it is disposed.
					for (int j = 0; j < 100 && dialog.isDisplayable(); j++) {
						Thread.sleep(50);
					}
					assertFalse("The window was not disposed of.", dialog.isDisplayable());
					return said;
				}
			}
			Thread.sleep(100);
		}
		// fail throws, so the return below is never reached.
		fail("No window was shown.");
		return null;
	}

	/**
	 * Gathers the text of every JTextArea in the component tree, depth first; other components add
	 * nothing.
	 */
	private static String text(Component component) {
		if (component instanceof JTextArea) {
			return ((JTextArea) component).getText();
		}
		String text = "";
		if (component instanceof Container) {
			for (Component child : ((Container) component).getComponents()) {
				text += text(child);
			}
		}
		return text;
	}
}
