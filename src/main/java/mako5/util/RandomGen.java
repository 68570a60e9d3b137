package mako5.util;

import java.util.Random;

/**
 * Singleton wrapper class for a Java RNG
 */
public class RandomGen 
{
	private static Random INSTANCE;
	
	/**
	 * This is called only when no instance exists; a second call throws, so the single instance is
	 * never replaced.
	 */
	private static void makeInstance()
	{
		if (RandomGen.INSTANCE!=null)
		{
			throw new RuntimeException("Attempting to override previous singleton instance");
		}
		RandomGen.INSTANCE= new Random();
	}
	
	/**
	 * Checks if the singleton instance of this class has been created yet
	 * @return True if the singleton has been created, false otherwise
	 */
	public static boolean hasInstance()
	{
		if (RandomGen.INSTANCE != null)
		{
			return true;
		}
		return false;
		
	}
	
	/**
	 * Gives access to the singleton instance of this class
	 * @return The singleton random number generator instance
	 */
	public static Random getInstance()
	{
		// The check and the creation are not atomic, so concurrent first calls can race.
		if (!RandomGen.hasInstance())
		{
			RandomGen.makeInstance();
		}
		return RandomGen.INSTANCE;
	}
}
