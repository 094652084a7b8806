/*
 * Chooses the most specific converter for a class from a fixed array and caches each choice in an
 * open-addressed table keyed by class identity. On a miss, selectConverter filters the converters
 * into shrinking copies made by withoutConverter and settles ties by discarding supertypes. It
 * then publishes a cloned, possibly doubled, table holding the new entry. The table is replaced
 * rather than edited, so a reader holding the old array sees it unchanged.
 */
package app.converters;

public final class ConverterSet {
  
  public final TypeConverter[] converters;
  /**
   * Starts at 16 slots, stays a power of two, and keeps at least one empty slot after each
   * publish, which is what lets the probe loop end.
   */
  public ConverterEntry[] table;

  public ConverterSet(TypeConverter[] convertes) {
    this.converters = convertes;
    table = new ConverterEntry[16];
  }

  /**
   * Returns a new set one shorter with order preserved and an empty cache; an index at or past the
   * length throws IndexOutOfBoundsException.
   */
  public ConverterSet withoutConverter(int removeIndex) {
    int oldLen = converters.length;
    if (removeIndex >= oldLen) 
    {
        throw new IndexOutOfBoundsException();
    }
    TypeConverter[] newSet = new TypeConverter[oldLen - 1];
    for (int i = 0, j = 0; i < oldLen; i++) 
    {
        if (i != removeIndex) 
        {
            newSet[j++] = converters[i];
        }
    }
    return new ConverterSet(newSet);
  }

  public TypeConverter selectConverter(final Class<?> type) 
  {
    ConverterEntry[] entry = table;
    // Named mask but holds the length; with length 16 and hashCode 37, probing starts at 37 & 15 =
    // 5, and a null type starts at slot 0.
    int mask = entry.length;

    // Look up a cached choice; the table is probed linearly and wraps around.
    int currIndex = (type == null) ? 0 : type.hashCode() & (mask - 1);
    ConverterEntry pair;
    while ((pair = entry[currIndex]) != null) 
    {
      if (pair.type == type) 
      {
            return pair.converter;
      }
      if (++currIndex >= mask) 
      {
            currIndex = 0;
      }
    }

    ConverterSet set = this;
    TypeConverter[] smartConverters = set.converters;
    int remainingCount = smartConverters.length;

    // Drop converters that cannot handle the type, stopping at an exact match.
    TypeConverter match = null;
    boolean exactMatch = false;
    // Scans from the end so a removal never shifts an unvisited element; for a null type,
    // converters with a non-null type are kept and one with a null type counts as exact.
    for (int convIndex = remainingCount - 1; convIndex >= 0; convIndex--) 
    {
      final TypeConverter candidate = smartConverters[convIndex];
      final Class<?> convType = candidate.getSupportedType();

      if (convType == type) 
      {
        match = candidate;
        exactMatch = true;
        break;
      }

      if (convType != null && (type == null 
      		|| convType.isAssignableFrom(type)))
      {
        continue;
      }

      set = set.withoutConverter(convIndex);
      smartConverters = set.converters;
      remainingCount = smartConverters.length;
    }

    // If nothing survives, or the type is null with no exact match, match stays null and that null
    // is cached too.
    if (!exactMatch && type != null && remainingCount != 0) 
    {
      if (remainingCount == 1) 
      {
        match = smartConverters[0];
      } 
      else 
      {
        // Drop converters whose type is a supertype of another remaining converter's type.
        int convIndex = remainingCount;
        // Example: for type Date with converters for Object and Date left, Object is assignable
        // from Date, so it is removed and Date wins.
        while (--convIndex >= 0) 
        {
          final Class<?> converterCls = smartConverters[convIndex].getSupportedType();

          for (int matchCount = remainingCount; --matchCount >= 0; ) 
          {
            if (matchCount != convIndex 
            		&& smartConverters[matchCount].getSupportedType().isAssignableFrom(converterCls)) 
            {
              set = set.withoutConverter(matchCount);
              smartConverters = set.converters;
              remainingCount = smartConverters.length;
              convIndex = remainingCount - 1;
            }
          }
        }

        if (remainingCount != 1) 
        {
          StringBuilder sb = new StringBuilder("Unable to find best converter for type \"")
          				.append(type.getName())
          				.append("\" from remaining set: ");
          for(int i=0;i < remainingCount;i++) 
          {
          	TypeConverter converter = smartConverters[i];
          	Class<?> cls = converter.getSupportedType();
          	sb.append(converter.getClass().getName())
          	.append('[')
          	.append((cls == null) ? null : cls.getName())
          	.append(']')
          	.append(',')
          	.append(' ');
          }
          throw new IllegalStateException(sb.toString());
        }

        match = smartConverters[0];
      }
    }

    final ConverterEntry newPair = new ConverterEntry(type, match);
    // currIndex is the empty slot where the probe stopped, so a later lookup of the same type
    // finds the entry there.
    final ConverterEntry[] cloneEntry = entry.clone();
    cloneEntry[currIndex] = newPair;

    for (int i = 0; i < mask; i++) 
    {
      if (cloneEntry[i] == null) 
      {
        table = cloneEntry;
        return match;
      }
    }

    // The table is full: rehash every entry into a table twice the size.
    final int newMask = mask << 1;
    final ConverterEntry[] newEntries = new ConverterEntry[newMask];
    for (int i = 0; i < mask; i++) 
    {
      final ConverterEntry oldEntry = cloneEntry[i];
      final Class<?> entryType = oldEntry.type;
      int newSlot = (entryType == null)
      		? 0
      		: entryType.hashCode() & (newMask - 1);
      while (newEntries[newSlot] != null) 
      {
        if (++newSlot >= newMask) 
        {
          newSlot = 0;
        }
      }
      newEntries[newSlot] = oldEntry;
    }

    table = newEntries;
    return match;
  }

  public static final class ConverterEntry {
		
	public final Class<?> type;
	
	public final TypeConverter converter;
	
	public ConverterEntry(Class<?> type, TypeConverter converter)
	{
		this.type = type;
		this.converter = converter;
	}
	
  }

}
