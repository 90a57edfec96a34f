/*
 * Configures a fresh logback context from custom-file-appender.xml, logs one line through it, then
 * reads that line back from the file the appender is expected to write.
 */
package com.galvovex.mobileinternet.common.util.log.logback;

import static org.junit.Assert.assertTrue;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.joran.JoranConfigurator;
import ch.qos.logback.classic.util.LogbackMDCAdapter;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class CustomFileAppenderTest {

	@Test
	public void writesUnderTheLogsFolderBesideTheClassesRoot() throws Exception {
		// The classes root of a test run is target/test-classes/; without "classes/" and with
		// "logs/" added, the folder is target/test-logs/.
		File classesRoot = new File(getClass().getResource("/").toURI());
		File logFile = new File(classesRoot.getParentFile(), "test-logs/custom-file-appender-test.log");
		// Removes a file left by an earlier run, so the final check can only pass on this run's
		// output.
		Files.deleteIfExists(logFile.toPath());

		LoggerContext context = new LoggerContext();
		context.setMDCAdapter(new LogbackMDCAdapter());
		JoranConfigurator configurator = new JoranConfigurator();
		configurator.setContext(context);
		configurator.doConfigure(getClass().getResource("/custom-file-appender.xml"));
		context.getLogger(getClass()).info("written by CustomFileAppender");
		// Stopping the context stops its appenders, which closes the file before it is read.
		context.stop();

		assertTrue(Files.readString(logFile.toPath()).contains("written by CustomFileAppender"));
	}
}
