package speccheck;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.runner.Description;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Runs a spec checker's JUnit 4 tests, reports them, and packs the checked sources for hand-in.
 */
public class SpecCheck {

	/**
	 * Runs the tests of cls by ascending SpecCheckTest order, those without one last, ties by method name.
	 * Returns a line "msg: failure message" for each failing test (the method name where there is no msg),
	 * then "passed out of run tests pass.".
	 */
	public static String grade(Class<?> cls) {
		Request request = Request.aClass(cls).sortWith(new Comparator<Description>() {
			public int compare(Description a, Description b) {
				SpecCheckTest x = a.getAnnotation(SpecCheckTest.class);
				SpecCheckTest y = b.getAnnotation(SpecCheckTest.class);
				// Tests without a SpecCheckTest annotation sort as Integer.MAX_VALUE, so they run
				// after every annotated test. Integer.compare avoids the overflow that subtracting
				// two orders could give.
				int diff = Integer.compare(x != null ? x.order() : Integer.MAX_VALUE, y != null ? y.order() : Integer.MAX_VALUE);
				// Equal orders fall back to method name, so the run order is fixed. For example,
				// order 1 "y" runs before order 1 "z".
				return diff != 0 ? diff : a.getMethodName().compareTo(b.getMethodName());
			}
		});
		Result result = new JUnitCore().run(request);
		String report = "";
		for (Failure failure : result.getFailures()) {
			SpecCheckTest test = failure.getDescription().getAnnotation(SpecCheckTest.class);
			// A failure with no annotation, such as a class JUnit cannot set up, is headed by its
			// description's method name (initializationError).
			String msg = test != null ? test.msg() : failure.getDescription().getMethodName();
			report += msg + ": " + failure.getMessage() + "\n";
		}
		// Failed tests count as run. With 5 run and 4 failed, the last line is "1 out of 5 tests
		// pass."
		int passed = result.getRunCount() - result.getFailureCount();
		return report + passed + " out of " + result.getRunCount() + " tests pass.";
	}

	/**
	 * Grades cls, writes zipName.zip in the working folder with each file under its path as given,
	 * and shows the report in a window named for the package. No zip is written when a file is missing.
	 */
	public static void testAndZip(Class<?> cls, String zipName, String packageName, String... files) {
		String report = grade(cls) + "\n\n";
		// The path is made absolute so the report names exactly where the zip lands.
		File zip = new File(zipName + ".zip").getAbsoluteFile();
		String missing = "";
		for (String file : files) {
			// Every file is checked before the zip is opened, so a missing file never leaves a
			// partial zip behind.
			if (!new File(file).isFile()) {
				missing += " " + file;
			}
		}
		if (!missing.isEmpty()) {
			report += "No zip was written. Missing:" + missing + "\nThe sources of package " + packageName
					+ " must be at these paths under the folder this is run from: " + new File("").getAbsolutePath();
		} else {
			try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
				for (String file : files) {
					// The entry name is the path as given, so relative folders are kept inside the
					// zip.
					out.putNextEntry(new ZipEntry(file));
					Files.copy(new File(file).toPath(), out);
					out.closeEntry();
				}
				report += "Your submission was written to " + zip;
			} catch (IOException e) {
				report += "Could not write " + zip + ": " + e;
			}
		}
		JTextArea text = new JTextArea(report, 20, 80);
		text.setEditable(false);
		text.setLineWrap(true);
		text.setWrapStyleWord(true);
		JDialog dialog = new JOptionPane(new JScrollPane(text), JOptionPane.INFORMATION_MESSAGE).createDialog(packageName + " spec check");
		// createDialog gives a modal dialog, so setVisible blocks until the user closes it. Then
		// dispose releases it.
		dialog.setVisible(true);
		dialog.dispose();
	}
}
