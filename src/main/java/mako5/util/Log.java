package mako5.util;

import java.io.PrintStream;

public final class Log 
{
	/**
	 * The flags are distinct bits, so several streams can be combined with the | operator.
	 */
	public static final int ERROR = 1;
	public static final int OUT = 2;
	public static final int DEBUG = 4;
	private static Log INSTANCE=null;
	private PrintStream out;
	private PrintStream err;
	private PrintStream debug;
	private int allowedMessages;
	private int traceMessages;
	private ArrayStack<PrintStream> printStack;

	private Log()
	{
		this.out=System.out;
		// All three names start out as the same System.out object.
		this.err=System.out;
		this.debug=System.out;
		this.allowedMessages=ERROR | OUT | DEBUG;
		// By default only ERROR output is preceded by a stack trace.
		this.traceMessages=ERROR;
		// The capacity of 3 matches the three flags; populatePrintStack pushes each at most once.
		this.printStack=new ArrayStack<PrintStream>(3);
	}
	
	private void cleanup()
	{
		this.out.close();
		this.err.close();
		this.debug.close();
	}
	
	@Override
	protected void finalize() 
	{
		this.cleanup();
	}
	
	private static boolean hasFlag(int flags_, int target_)
	{
		if ((flags_&target_)==target_)
			return true;
		return false;
	}
	
	private static void checkInstance()
	{
		if (INSTANCE==null)
		{
			INSTANCE= new Log();
		}
	}
	
	public static void setStream(PrintStream stream_, int flags_)
	{
		Log.checkInstance();
		if ((flags_&ERROR)==ERROR)
		{
			// The names may share one object, so the old stream is released only after the swap.
			PrintStream old=INSTANCE.err;
			INSTANCE.err=stream_;
			INSTANCE.release(old);
		}
		if ((flags_&OUT)==OUT)
		{
			PrintStream old=INSTANCE.out;
			INSTANCE.out=stream_;
			INSTANCE.release(old);
		}
		if ((flags_&DEBUG)==DEBUG)
		{
			PrintStream old=INSTANCE.debug;
			INSTANCE.debug=stream_;
			INSTANCE.release(old);
		}
	}
	
	/**
	 * Closes a replaced stream once no name uses it, unless it is System.out or System.err.
	 */
	private void release(PrintStream old_)
	{
		if (old_!=this.err && old_!=this.out && old_!=this.debug
			&& old_!=System.out && old_!=System.err)
		{
			old_.close();
		}
	}
	
	/**
	 * Prints out a stack trace to the specified stream if stream has been
	 * turned on by the enable() method
	 * @param targets_ - Stream(s) to print the trace to. See static flags above
	 * If multiple flags are set at the same time the stream will be printed to each
	 * of the streams
	 */
	public static void stackTrace(int targets_)
	{
		Log.checkInstance();
		INSTANCE.populatePrintStack(targets_);
		while (!INSTANCE.printStack.isEmpty())
		{
			// Streams are popped in reverse order of pushing, so DEBUG is printed first, then OUT,
			// then ERROR.
			new Exception().printStackTrace(INSTANCE.printStack.pop());
		}
	}
	
	private PrintStream getStream(int flag_)
	{
		  switch (flag_)
		  {
		  case Log.ERROR:
			  return this.err;
		  case Log.OUT:
		    	return this.out;
		  case Log.DEBUG:
		    	return this.debug;
		  default://not a valid flag to get str from
			  return null;
		  }
	}
	
	//this flag has to represent a single stream only
	private int getFlagName(PrintStream stream_, int flags_)
	{
		if (stream_ == this.err && Log.hasFlag(flags_, Log.ERROR))
			return Log.ERROR;
		if (stream_ == this.out && Log.hasFlag(flags_, Log.OUT))
			return Log.OUT;
		if (stream_ == this.debug && Log.hasFlag(flags_, Log.DEBUG))
			return Log.DEBUG;
		// Only the given flags are matched; when names share one stream, the first of them in the
		// order ERROR, OUT, DEBUG wins.
		return 0;
	}
	
	private void populatePrintStack(int targets_)
	{
		if (Log.hasFlag(targets_, Log.ERROR)&&Log.hasFlag(allowedMessages,Log.ERROR))
		{
			printStack.push(this.err);
		}
		if (Log.hasFlag(targets_, Log.OUT)&&Log.hasFlag(allowedMessages,Log.OUT))
		{
			this.printStack.push(this.out);
		}
		if (Log.hasFlag(targets_, Log.DEBUG)&&Log.hasFlag(allowedMessages,Log.DEBUG))
		{
			this.printStack.push(this.debug);
		}
	}
	
	public static void println(String message_, int targets_)
	{
		PrintStream next;
		Log.checkInstance();
		INSTANCE.populatePrintStack(targets_);
		// The flags whose streams are still on the stack, so each flag is matched once.
		int pending=targets_&INSTANCE.allowedMessages;
		while (!INSTANCE.printStack.isEmpty())
		{
			next=INSTANCE.printStack.pop();
			int flag=INSTANCE.getFlagName(next,pending);
			pending^=flag;
			// A trace is printed only when the flag of the popped stream is set in traceMessages.
			if (Log.hasFlag(INSTANCE.traceMessages,flag))
			{
				new Exception().printStackTrace(next);
			}
			next.println(message_);
		}
	}
	
	public static void enable(int targets_)
	{
		Log.checkInstance();
		INSTANCE.allowedMessages|=targets_;
	}

	public static void disable(int targets_)
	{
		Log.checkInstance();
		// XOR with all ones gives the complement, so the AND below clears only the given flags.
		targets_^=0xFFFFFFFF; //flip all the bits
		INSTANCE.allowedMessages&=targets_;
	}
	
	public static void setTrace(int targets_)
	{
		Log.checkInstance();
		// This replaces all trace flags instead of adding to them.
		INSTANCE.traceMessages=targets_;
	}
}
