package mako5.util;

/**
 * Wrapper for an array to make it acts as a queue object.
 * 
 * Preconditions for the methods provided by this class are
 * not checked and so clients should check the state of the queue
 * using the isEmpty() method before calling other methods on this
 * class.
 * 
 * @param <T> - The type of object to be added to the queue
 */
public class ArrayQueue<T> implements Queue<T>
{
	/**
	 * Capacity doubles when it runs out, so 100 only sets the first allocation.
	 */
	private static final int DEFAULT_CAPACITY = 100;
	private T[] contents;
	/**
	 * front is the index of the next element to remove, and end is the slot for the next insert.
	 */
	private int front;
	private int end;
	/**
	 * A count is kept because front == end holds both when the queue is empty and when it is full.
	 */
	private int count;
	
	/**
	 * Default constructor for the class
	 * Initializes the underlying array to DEFAULT_CAPACITY
	 */
	public ArrayQueue()
	{
		this.contents = (T[])(new Object[DEFAULT_CAPACITY]);
		this.front = 0;
		this.end = 0;
		this.count = 0;
	}
	
	/**
	 * Constructs a queue and initializes the underlying
	 * array to be initialCapacity elements long. 
	 * @param initialCapacity - Initial size of the storing array.
	 * Must be at least 1.
	 */
	public ArrayQueue(int initialCapacity)
	{
		assert initialCapacity>0;
		this.contents = (T[])(new Object[initialCapacity]);
		this.front = 0;
		this.end = 0;
		this.count = 0;
	}
	
	/**
	 * Adds an object to the end of the queue
	 * @param val - The object to enqueue
	 */
	public void enqueue(T val)
	{
		// A null would be stored like any other element, so the check exists only when assertions
		// are enabled.
		assert val!=null;
		if (this.isFull())
		{
			// Expansion must come before the write, because in a full queue end equals front and
			// the write would overwrite the first element.
			this.expandCapacity();
		}
		this.contents[this.end]=val;
		this.end = this.increment(this.end);
		this.count++;
	}
	

	/**
	 * Removes the object at the front of the queue and returns it
	 * @return The object that was at the front of the queue
	 */
	public T dequeue()
	{
		assert !this.isEmpty();
		T val = this.contents[this.front];
		// Clearing the slot releases the reference; the slot is free once front moves past it.
		this.contents[this.front]=null; //be nice to the garbage collecter
		this.front = this.increment(this.front);
		this.count--;
		return val;
	}
	

	/**
	 * Returns the object at the front of the queue.
	 * Identical to dequeue but does not remove the object
	 * from the queue
	 */
	public T first()
	{
		assert !this.isEmpty();
		return this.contents[this.front];
	}
	

	/**
	 * Checks if the queue is empty
	 * @return True if the queue is empty, false otherwise.
	 */
	public boolean isEmpty()
	{
		// The isFull check rules out the full case, where front also equals end.
		return (this.isFull()==false)&&this.front==this.end;
	}
	
	/**
	 * @return Returns the number of elements in the queue
	 */
	public int size()
	{
		return this.count;
	}
	
	/**
	 * Increments an integer index by 1 % the length of the underlying array
	 * @param val_ - Value to increment
	 * @return The value val_ with 1 added % the array length
	 */
	private int increment(int val_)
	{
		// The index wraps to 0 after the last slot, for example 99 becomes 0 at capacity 100.
		return (val_+1)%this.contents.length;
	}
	
	/**
	 * Checks if the queue is has no unused space left
	 * @return True if the queue is full
	 */
	public boolean isFull()
	{
		if (this.count==this.contents.length)
			return true;
		return false;
	}
	
	/**
	 * Clears all elements from the queue
	 */
	public void clear()
	{
		for (int i=0; i<this.contents.length; i++)
		{
			this.contents[i]=null;
		}
		this.count=0;
		this.front=0;
		this.end=0;
	}
	
	/**
	 * Expands the underlying storage array to twice its current length.
	 * The elements are copied in queue order starting at index 0.
	 */
	private void expandCapacity()
	{
		Object[] array = new Object[this.contents.length*2];
		int i=0;
		for (; i<this.count; i++)
		{
			// The elements are unrolled from front, so with capacity 4, front 3 and count 4 the
			// order of old slots is 3,0,1,2.
			array[i]=this.contents[(this.front+i)%this.contents.length];
		}
		for (int j=this.count; j<array.length; j++)
		{
			array[j]=null;
		}
		this.contents=null;
		this.contents=(T[])array;
		this.front = 0;
		// After unrolling, the next free slot directly follows the last element.
		this.end = this.count;
	}

	@Override
	public String toString()
	{
		T val;
		StringBuffer str = new StringBuffer();
		int iN = this.count;
		// Each element is dequeued and then re-enqueued count times, which restores the original
		// order while the string is built.
		for (int i=0;i<iN;i++)
		{
			val = this.dequeue();
			str.append(val+"\n");
			this.enqueue(val);
		}
		return str.toString();
	}
}
