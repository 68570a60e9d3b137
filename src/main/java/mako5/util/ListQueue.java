package mako5.util;

import java.util.List;

/**
 * Wrapper class for a list which makes it behave like a queue.
 * 
 * Preconditions for the methods provided by this class are
 * not checked and so clients should check the state of the queue
 * using the isEmpty() method before calling other methods on this
 * class
 * 
 * @param <T> - The type of object to be added to the queue
 */
public final class ListQueue<T> implements Queue<T> 
{
	private List<T> m_rList;
	
	/**
	 * Constructs a ListQueue which stores elements in the provided list
	 * 
	 * Modifying the provided list also modifies the queue.
	 * @param rAlias_ - The list used to store the queue's elements
	 */
	public ListQueue(List<T> rAlias_)
	{
		// The list is kept by reference and not copied, so outside changes to it appear in the
		// queue.
		this.m_rList = rAlias_;
	}
	
	public T dequeue() 
	{
		// Removing at index 0 costs time proportional to the size for array-backed lists.
		return this.m_rList.remove(0);
	}

	public void enqueue(T rObj) 
	{
		this.m_rList.add(rObj);
	}

	public boolean isEmpty() 
	{
		return this.m_rList.isEmpty();
	}

	public void clear() 
	{
		this.m_rList.clear();
	}
        
        @Override
        public int size(){
            return this.m_rList.size();
        }
}
