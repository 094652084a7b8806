package app.util2;

import program.ProgramWriter;

import app.loader3.RemoteApi;
import app.loader3.ScriptLoader;

import java.io.DataInputStream;

import stackops.ByteEncodeOp;
import stackops.MapPutOp;
import stackops.MiscConvertOp;
import stackops.ProgramBuilder;
import stackops.ScriptRunner;
import stackops.StreamReadBytesOp;

/**
 * kind selects the program build writes, and source must match it: a DataInputStream for 0, a
 * ScriptLoader for 1 and a RemoteApi for anything else, otherwise the cast throws
 * ClassCastException.
 */
public final class PayloadWriter implements ProgramBuilder
{
	public final int kind;
	public final Object source;
	
	public final int tag;
	
	/**
	 * Argument order is tag first and then type; the type is stored as kind and the stream as
	 * source.
	 */
	public PayloadWriter(int tag, int type, Object stream)
	{
		this.kind = type;
		this.source = stream;
		
		this.tag = tag;
	}
	
	@Override
	public void build(ProgramWriter writer)
	{
		switch(kind)
		{
			case 0:{
				
				DataInputStream in = (DataInputStream) source;
				
				writer.push(in);
				writer.load(1);

				writer.emit(new MiscConvertOp(0));

				final Integer zero = 0;
				writer.push(zero);

				writer.emit(new ByteEncodeOp(0));
				writer.load(1);

				StreamReadBytesOp readBytesOp = new StreamReadBytesOp();
				readBytesOp.length = 8;

				writer.emit(readBytesOp);

				writer.load(2);

				writer.emit(new MiscConvertOp(0));

				writer.load(3);

				writer.emit(new MiscConvertOp(0));

				writer.emit(new ByteEncodeOp(1));

				writer.push(tag);
				writer.emit(new MapPutOp());

				writer.load(3);

				writer.load(3);

				writer.push(2);

				writer.store(10);

				writer.call();

				writer.emit(new MiscConvertOp(2));

				writer.load(5);

				writer.emit(new MiscConvertOp(0));

				writer.load(4);

				writer.push(3);

				writer.store(9);

				writer.call();

				writer.load(6);

				writer.load(1);

				writer.emit(new MiscConvertOp(0));

				StreamReadBytesOp readBytesOp2 = new StreamReadBytesOp();
				readBytesOp2.length = 0;

				writer.emit(readBytesOp2);

				writer.push(1);
				writer.store(2);

				writer.load(6);

				writer.push(3);
				writer.push(5);
				writer.apply(2);

				writer.load(5);

				writer.push(zero);
				writer.branch(2);

				writer.push(2);

				writer.push(zero);

				writer.emit(new MiscConvertOp(1));

				writer.load(4);

				writer.load(14);
				writer.load(10);
				writer.push(11);

				writer.call();

				writer.push(14);

				writer.call();

				writer.load(8);

				writer.push(5);

				writer.push(2);

				writer.push(9);

				writer.otherwise();
				writer.join(2);

				writer.push(3);

				writer.store(4);

				writer.call();

			}
			break;

			case 1:{

				final ScriptLoader loader = (ScriptLoader) source;
				
				loader.write(writer);

				writer.push(tag);

				// The result is discarded; a null runner or environment throws
				// NullPointerException here, before any opcode is written.
				loader.runner.environment.getClass();

				writer.opcode(25);

				writer.opcode(23);

				writer.opcode(18);

				writer.apply(3);
				writer.unpack(3);

				writer.push(25);
				writer.push(4);

				writer.otherwise();
				writer.call();

			}
			break;

			default:{
				
				final ScriptRunner session = ((RemoteApi) source).client;
				
				// The order of these environment writes and the pack and unpack counts go
				// together; reordering them changes the program that is written.
				session.environment.writeShortFields(writer); writer.push(tag);
				
				writer.pack(1);
				
				session.environment.writeExtraFields(writer); session.environment.writeLabelFields(writer);
				
				writer.unpack(2);
				
				writer.push(50);
				
				writer.call();
			}
			break;

		}
	}
	
}
