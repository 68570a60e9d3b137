package mako5.tests;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import mako5.util.Log;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Log is one shared instance, so each test points all three names at streams of its own first.
 */
public class LogTest {
	private ByteArrayOutputStream err;
	private ByteArrayOutputStream out;
	private ByteArrayOutputStream debug;

	@Before
	public void setUp() throws Exception {
		err=new ByteArrayOutputStream();
		out=new ByteArrayOutputStream();
		debug=new ByteArrayOutputStream();
		// Each name is given its own stream, so the output of each can be checked apart from the
		// others.
		Log.setStream(new PrintStream(err,true),Log.ERROR);
		Log.setStream(new PrintStream(out,true),Log.OUT);
		Log.setStream(new PrintStream(debug,true),Log.DEBUG);
		// The enabled names outlast a test, so all three are enabled again each time.
		Log.enable(Log.ERROR|Log.OUT|Log.DEBUG);
		// No name is traced, so the output is the plain text.
		Log.setTrace(0);
	}

	@Test
	public final void testPrintlnReachesChosenStreams() {
		// The second argument is a bit mask; the text goes to every stream it names.
		Log.println("hello",Log.OUT|Log.DEBUG);
		Assert.assertEquals("",err.toString());
		Assert.assertEquals("hello",out.toString().trim());
		Assert.assertEquals("hello",debug.toString().trim());
		Log.disable(Log.DEBUG);
		Log.println("quiet",Log.OUT|Log.DEBUG);
		Assert.assertTrue(out.toString().contains("quiet"));
		Assert.assertFalse(debug.toString().contains("quiet"));
	}

	@Test
	public final void testTraces() {
		// Only OUT is traced, so OUT gets a stack trace and ERROR the plain line.
		Log.setTrace(Log.OUT);
		Log.println("traced",Log.OUT|Log.ERROR);
		Assert.assertTrue(out.toString().contains("java.lang.Exception"));
		Assert.assertEquals("traced",err.toString().trim());
		// stackTrace writes the calling stack to the named stream.
		Log.stackTrace(Log.DEBUG);
		Assert.assertTrue(debug.toString().contains("LogTest.testTraces"));
		// As by default, ERROR and OUT share one stream and only ERROR is traced.
		ByteArrayOutputStream shared=new ByteArrayOutputStream();
		Log.setStream(new PrintStream(shared,true),Log.ERROR|Log.OUT);
		Log.setTrace(Log.ERROR);
		Log.println("plain",Log.OUT);
		Assert.assertEquals("plain",shared.toString().trim());
		Log.println("both",Log.OUT|Log.ERROR);
		// Splitting on the exception name gives two parts, which means exactly one trace reached
		// the shared stream.
		Assert.assertEquals(2,shared.toString().split("java.lang.Exception").length);
	}

	@Test
	public final void testSetStreamKeepsStreamsInUse() {
		PrintStream shared=new PrintStream(out,true);
		// One stream serves two names.
		Log.setStream(shared,Log.OUT|Log.DEBUG);
		// Redirecting DEBUG must not close the stream that OUT still uses.
		Log.setStream(new PrintStream(debug,true),Log.DEBUG);
		Log.println("still",Log.OUT);
		Assert.assertEquals("still",out.toString().trim());
		// Once no name uses it, the replaced stream is closed.
		Log.setStream(new PrintStream(err,true),Log.OUT);
		// Printing to a closed PrintStream sets its error flag, which checkError reports.
		shared.println("closed");
		Assert.assertTrue(shared.checkError());
	}

}
