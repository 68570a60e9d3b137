package mako5.util;

/**
 * Class implements the Stack interface using a fixed size array
 * of objects to store the data inserted into the stack.
 */
public final class ArrayStack<T> implements Stack<T> 
{
	private T[] contents;
	private int count;
	
	public ArrayStack(int iCapacity_)
	{
		// The capacity is fixed; nothing ever grows the array.
		this.contents=(T[]) new Object[iCapacity_];
		this.count=0;
	}
	
	public void push(T rVal_)
	{
		// Pushing past capacity is checked only when assertions are enabled, otherwise the array
		// store throws.
		assert (count<contents.length);
		this.contents[count]=rVal_;
		this.count++;
	}

	public T pop()
	{
		assert (!this.isEmpty());
		T rVal = this.contents[this.count-1];
		this.contents[count-1]=null;//be nice to the garbage collector
		this.count--;
		return rVal;
	}

	public boolean isEmpty()
	{
		if (this.count==0)
			return true;
		return false;
	}

	public int size()
	{
		return this.count;
	}
	
	public int getCapacity()
	{
		return this.contents.length;
	}
}
