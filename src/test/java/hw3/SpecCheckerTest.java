/*
 * Tests hw3.SpecChecker from outside, as a user runs it. compile copies the two sample sources,
 * optionally with one text swapped, into a fresh temporary folder and builds them there. check
 * launches hw3.SpecChecker with the argument "text" in a separate JVM whose classpath holds the
 * speccheck, JUnit and Hamcrest locations plus that folder. The tests then compare the trimmed
 * output with the expected report lines. Each compile call makes a new folder, so no variant sees
 * another's classes.
 */
package hw3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.tools.ToolProvider;

import org.junit.Test;

import speccheck.SpecCheck;

/**
 * Runs hw3.SpecChecker with an argument, as a user does, on the sample submission and on faulty variants of it.
 */
public class SpecCheckerTest {
	/**
	 * Prefix that every nonconformance line starts with; the variant test requires the whole
	 * report to begin with it.
	 */
	private static final String NONCONFORMING = "Class does not conform to specification: ";

	@Test
	public void theSampleSubmissionPasses() throws Exception {
		// Replacing the empty string with the empty string leaves each source unchanged, so this
		// builds the sample exactly as it is.
		assertEquals("3 out of 3 tests pass.", check(compile("", "")));
	}

	@Test
	public void missingClassesComeFirst() throws Exception {
		// Passing null leaves the submission folder off the classpath, so neither hw3.LinesGame
		// nor hw3.Util can be loaded.
		String[] lines = check(null).split("\n");
		// Three failure lines plus the count line, with the missing-class line expected ahead of
		// the two nonconformance lines.
		assertEquals(4, lines.length);
		assertTrue(lines[0], lines[0].startsWith("MISSING CLASS: A class by the name of hw3.LinesGame could not be found."));
		assertTrue(lines[1], lines[1].startsWith(NONCONFORMING + "A class by the name of hw3.LinesGame could not be found."));
		assertTrue(lines[2], lines[2].startsWith(NONCONFORMING + "A class by the name of hw3.Util could not be found."));
		assertEquals("0 out of 3 tests pass.", lines[3]);
	}

	@Test
	public void faultyVariantsAreNamed() throws Exception {
		// Each row holds a text to find in the sample sources, its replacement, and a phrase the
		// report must contain: a field made package-private, a renamed method, a changed return
		// type, a dropped static, and an extra method.
		String[][] variants = {
			{ "private GridCell[][] grid;", "GridCell[][] grid;", "Instance variables must be private. hw3.LinesGame.grid is not." },
			{ "void endLine()", "void finishLine()", "You need a endLine method in class hw3.LinesGame taking 0 arguments." },
			{ "public int getMoveCount()", "public long getMoveCount()", "Your method getMoveCount() in class hw3.LinesGame has the wrong return type." },
			{ "public static boolean checkForLineSegment", "public boolean checkForLineSegment", "It should be static." },
			{ "public static ArrayList<String[]> readFile", "public static void extra() {\n\t}\n\n\tpublic static ArrayList<String[]> readFile", "Method hw3.Util.extra() is not in the specification." },
		};
		for (String[] variant : variants) {
			String report = check(compile(variant[0], variant[1]));
			// Each variant is expected to fail only the conformance check, so the report must open
			// with that failure and end with two of three passing.
			assertTrue(report, report.startsWith(NONCONFORMING) && report.contains(variant[2]));
			assertTrue(report, report.endsWith("\n2 out of 3 tests pass."));
		}
	}

	/**
	 * Compiles the sample submission, with one text replaced, into a new folder.
	 */
	private static File compile(String from, String to) throws Exception {
		// javac writes class files into this folder, beside the edited copies of the sources.
		File bin = Files.createTempDirectory("submission").toFile();
		List<String> args = new ArrayList<String>();
		args.add("-d");
		args.add(bin.getPath());
		args.add("-cp");
		// The main class folder also holds the api types the sample sources import.
		args.add(location(SpecCheck.class));
		for (String name : new String[] { "LinesGame", "Util" }) {
			// This path is relative to the working folder, so these tests must run from the
			// project root.
			String source = new String(Files.readAllBytes(new File("src/test/sample/src/hw3", name + ".java").toPath()));
			File file = new File(bin, name + ".java");
			Files.write(file.toPath(), source.replace(from, to).getBytes());
			args.add(file.getPath());
		}
		// A nonzero status fails the test here instead of running the checker on classes that were
		// not built.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));
		return bin;
	}

	/**
	 * Runs hw3.SpecChecker with an argument in a new JVM, with the submission's classes (if any) on the classpath.
	 */
	private static String check(File bin) throws Exception {
		String classpath = location(SpecCheck.class) + File.pathSeparator + location(Test.class) + File.pathSeparator + location(org.hamcrest.Matcher.class);
		if (bin != null) {
			classpath += File.pathSeparator + bin;
		}
		String java = System.getProperty("java.home") + "/bin/java";
		// Merging stderr into stdout puts any stack trace into the returned text and into the
		// assertion message.
		Process process = new ProcessBuilder(java, "-cp", classpath, "hw3.SpecChecker", "text").redirectErrorStream(true).start();
		// Reading the whole output before waitFor keeps the child process from stalling on a full
		// pipe.
		String output = new String(process.getInputStream().readAllBytes());
		assertEquals(output, 0, process.waitFor());
		return output.trim();
	}

	/**
	 * Turns the URL of the jar or folder a class was loaded from into a file path; going through
	 * toURI decodes escapes such as spaces.
	 */
	private static String location(Class<?> cls) throws Exception {
		return new File(cls.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
	}
}
