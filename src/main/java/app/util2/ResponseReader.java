package app.util2;

import app.core.EventBatchHandler;

import app.scripting.BaseFunctions;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

import app.data.EvalResult;
import app.error.TimeoutCheckedException;
import app.factory.ActionDispatcher;
import stackops.ScriptRunner;

public final class ResponseReader
{
	
	/**
	 * Evaluates the given request with the given client and returns its result.
	 * 
	 * @param rid
	 * The request to evaluate.
	 * 
	 * @return The result of the evaluation, or null if no request is given.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T sendRequest(final ScriptRunner client, final BaseFunctions rid)
	{
		if(rid == null) return null;
		// The cast is unchecked, so a wrong T fails with ClassCastException only where the caller
		// uses the result.
		return (T) ((EvalResult) client.evaluate(new EventBatchHandler(rid, 7, client))).get2();
	}
	
	@SuppressWarnings("unchecked")
	public static <T> T readResponse(final ScriptRunner client, final byte[] reply) throws TimeoutCheckedException, IOException
	{
		if(reply == null) return null;
		
		byte[] aeskey = null;
		DataInputStream stream = null;
		T response = null;
		
		try(DataInputStream is = new DataInputStream(new ByteArrayInputStream(reply)))
		{
			stream = is;
			int result = stream.readInt();
			// Any positive status is reported as a timeout; zero or negative goes on to parse the
			// reply.
			if(result > 0) throw new TimeoutCheckedException();
			
			byte serialization = stream.readByte();
			byte encryption = stream.readByte();
			
			// Only serialization 0 carries a key: a length from 0 to 100000, then the key bytes.
			// If the stream ends before the length, the key stays null.
			if(serialization == 0)
			{
				try
				{
					int aeslen = stream.readInt();
					if(aeslen > 100000 || aeslen < 0) throw new IOException();
					aeskey = new byte[aeslen];
					stream.read(aeskey);
				}
				catch(EOFException ex)
				{
					// The key is optional
				}
			}
			
			// Everything after the header, and the key if present, is the payload.
			byte[] payload = Utils2.readAllBytes(stream);
			boolean binary = serialization == 0;
			
			// The encryption byte goes in as the version argument, widened to int with its sign.
			response = (T) ((EvalResult) client.evaluate(new BinaryPayloadWriter(serialization, payload, binary, aeskey, encryption))).get2();
		}
		
		return response;
	}
	
	@SuppressWarnings("unchecked")
	public static <T> T readResponseOrFallback(ScriptRunner client, final byte[] rid, int fallbackType)
	{
		T response = null;
		
		if(rid == null) return null;
		
		try(DataInputStream in = new DataInputStream(new ByteArrayInputStream(rid)))
		{
			// fallbackType goes in as the tag and 0 as the kind, which selects the stream program;
			// any exception returns the ActionDispatcher result instead.
			response = (T) ((EvalResult) client.evaluate(new PayloadWriter(fallbackType, 0, in))).get2();
		}
		catch(Exception ex)
		{
			response = (T) ((EvalResult) client.evaluate(new ActionDispatcher(11, client))).get2();
		}
		
		return response;
	}
	
}
