/*
 * Holds a byte array and reads or writes bit fields, bytes, shorts and ints at byte offsets. Bit
 * offsets run from 0 (least significant) to 7, and a bit field must fit inside one byte.
 * Multi-byte values go through ByteArrayUtil and so use its byte order. setArray and both getArray
 * methods copy the data, so callers never hold the internal array. Single-byte reads and writes
 * are synchronized; setShort and setBytes write byte by byte through setByte.
 */
package com.honeywell.londevices.axwizard.ui.t7350;

import javax.baja.util.ByteArrayUtil;

public class T7350ByteArray
{
  private byte[] array;
  public synchronized void setArray(byte[] arr)
  {
    array = new byte[arr.length];
    System.arraycopy(arr,0,array,0,arr.length);
  }
  
  /*------------ +-+-+-+-+-+-+-+-+-+ get +-+-+-+-+-+-+-+-+-+ ------------*/
  
  public int  getBitAsInt(int byteoffset, int bitoffset)
  {
    return (getBit(byteoffset,bitoffset))?1:0; 
  }
    
  
  /*offset of a bit from 7 to 0 */

  public boolean getBit(int byteoffset, int bitoffset)
  {
    isLegalBitOffset(bitoffset);
    boolean value = false;
    if (getBits(byteoffset,bitoffset,1)==1)
    {
      value = true;
    }
    return value;
  }
  
  /**
   * For example, byte 0xB4 with bitoffset 2 and length 3 gives mask 0x1C, AND 0x14, shift 0x05, so
   * the result is 5. With a length of 8 and offset 0, the result is the signed byte value.
   */
  public int getBits(int byteoffset, int bitoffset, int length)
  {
    isLegalBitOffset(bitoffset);
    if (length>Byte.SIZE)
    {
      throw new IllegalArgumentException("length cannot be greater than 8");
    }
      byte result = andByte( byteoffset , (byte)((byte)((int)(Math.pow(2,length)-1))<<bitoffset));
      //extracts bits
      result =(byte)(result>>>bitoffset);
      //masks the rest of byte
      result =(byte) (result & (int)(Math.pow(2, length) - 1));
    return result;
  }
  
  public short getShort(int byteoffset)
  {
    byte[] arr;
    arr=getArray(byteoffset,2);
    // Reads the two bytes at byteoffset and byteoffset+1.
    return ByteArrayUtil.readShort(arr, 0);
  }

  public int getInt(int byteoffset)
  {
    int intValue;
    byte[] arr;
    arr=getArray(byteoffset,4);

    intValue = ByteArrayUtil.readInt(arr, 0);
    return intValue;
  }
 
  public int getUnsignedByte(int byteoffset)
  {
    // Masks off sign extension, so byte -1 returns 255.
    return (((int)getByte(byteoffset)   )&0x000000FF);
  }
  
  public int getUnsignedShort(int byteoffset)
  {
    return ((int)( (getShort(byteoffset))&  0xFFFF));
  }
  
  public synchronized byte getByte(int byteOffset)
  {
    return array[byteOffset];
  }
 
  public synchronized byte[] getArray(int byteoffset,int length)
  {
    final byte[] arr = new byte[length];
    // Throws ArrayIndexOutOfBoundsException if byteoffset+length runs past the array, or
    // NullPointerException before setArray has been called.
    System.arraycopy(array,byteoffset, arr , 0,length);
    return arr;
  }

  public byte[] getArray()
  {
   return getArray(0,array.length);
  }
  
  public void setBit(int byteoffset,int bitoffset,boolean value)
  {
    setBits(byteoffset, bitoffset, 1, (byte)((value)?1:0));
  }
  
  public void setBit(int byteoffset,int bitoffset,byte value)
  {
    setBits(byteoffset, bitoffset, 1, value);
  }
  
  /**
   * Clears the target bits and ORs in the new value. For example, bitoffset 2, length 3 and value
   * 5 give mask 0xE3, which keeps bits 0–1 and 5–7, then value<<2 = 0x14 is ORed in. Requires
   * bitoffset+length ≤ 8 and 0 ≤ value < 2^length.
   */
  public synchronized void setBits(int byteoffset,int bitoffset,int length,byte value)
  {
    isLegalBitOffset(bitoffset);
    if (length>Byte.SIZE)
    {
      throw new IllegalArgumentException("length should be less than 8");
    }
    if (bitoffset+length>Byte.SIZE)
    {
      throw new IllegalArgumentException("length should be less than 8");
    }
    if ((value > (Math.pow(2,length)-1))|| (value<0))
    {
      throw new IllegalArgumentException("value should satisfy (value > (Math.pow(2,length) - 1))|| (value<0)");
    }
    byte mask = (byte) 0xff;
    mask<<=length+bitoffset;
    mask|=(byte)(Math.pow(2, bitoffset)-1);    
    byte b=andByte(byteoffset,mask);
    value<<=bitoffset;
    b|=value;    
    setByte(byteoffset,b);   
  }
  public synchronized void setByte(int byteOffset, byte value)
  {
    array[byteOffset] = value;
  }
  
  public void setBytes(int start,byte[] arr)
  {
    // Checks the end before writing, so an overlong arr leaves the array unchanged.
    if (start + arr.length > array.length)
    {
      throw new IllegalArgumentException("(byteOffset + arr.length) > array.length");
    }
    for (int i=0;i<arr.length;i++)
    {
      setByte(start+i,arr[i]);
    }
  }
  public void setShort(int byteoffset,short value)
  {
    byte[] arr = new byte[2];
    // Converts with ByteArrayUtil, then stores the two bytes at byteoffset and byteoffset+1.
    ByteArrayUtil.writeShort(arr, 0, value);
    for (int i=0;i<arr.length;i++)
    {
      setByte(byteoffset+i,arr[i]);
    }
  }
  /**
   * Returns the masked byte without storing it.
   */
  public byte andByte(int byteoffset,byte mask)
  {
    return (byte)((getByte(byteoffset)&mask));
  }
  public byte orByte(int byteoffset,byte mask)
  {
    return (byte)((getByte(byteoffset)|mask));
  }
  
  
  public String toString()
  {
    // Hex text of the whole array.
    return ByteArrayUtil.toHexString(array);
  }
  
  private final void  isLegalBitOffset(int bitOffset)
  {
    if ((bitOffset > Byte.SIZE - 1)|| (bitOffset < 0))
    {
      throw new IllegalArgumentException("bitoffset cannot be greater than "+(Byte.SIZE-1)+"or<0");
    }
    
  }
  
 /**
  *  Creates an instance without an array.
  */
  public T7350ByteArray()
  {
    array = null;
  }
  
  public T7350ByteArray(int lengthOfArray)
  {
    // Starts with lengthOfArray zero bytes.
    setArray(new byte[lengthOfArray]);
  }
  public T7350ByteArray(byte[] arr)
  {
    setArray(arr);
  }
}
