package app.util2;

import program.ProgramWriter;

import stackops.ProgramBuilder;

/**
 * Holds the fields of one reply; build writes them into a program. The arrays are kept as given.
 */
public final class BinaryPayloadWriter implements ProgramBuilder
{
	
	public final int type;
	public final byte[] data;
	public final boolean binary;
	public final byte[] key;
	public final int version;
	
	public BinaryPayloadWriter(int type, byte[] data, boolean binary, byte[] key, int version)
	{
		this.type = type;
		this.data = data;
		this.binary = binary;
		this.key = key;
		this.version = version;
	}
	
	@Override
	public void build(ProgramWriter writer)
	{
	    final Integer boxedTwo = 2;

	    writer.push(1);
	    writer.store(2);

	    writer.push(type);
	    writer.push(3);
	    writer.push(type);
	    writer.apply(2);

	    writer.push(data);
	    writer.push(0);
	    writer.branch(2);
	    {
	        writer.push(binary);
	        writer.load(4);

	        // Text form of the payload, only when it is not binary
	        String text = null;
	        // Decodes with the platform default charset; a binary payload, or one whose decoding
	        // throws, pushes null in this slot.
	        if(binary == false)
	        {
	        	try
	        	{
	    			text = new String(data);
	        	}
	    		catch(Exception ex) {};
	        }
	        writer.push(text);

	        writer.load(8);
	        writer.push(key);
	        writer.push(boxedTwo);
	        writer.push(version);

	        writer.otherwise();
	        writer.join(2);
	    }

	    writer.push(boxedTwo);
	    writer.store(5);

	    writer.call();
	}
}
