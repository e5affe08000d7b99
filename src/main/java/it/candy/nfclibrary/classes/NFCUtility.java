/*
 * Static, stateless helpers for NFC message handling. They cover byte array concatenation, an
 * in-place whitening keystream and a 16-bit CRC written into a buffer's last two bytes. They also
 * drive the tag's GPO and check and split a two-record NDEF message whose second record holds
 * fixed-length text fields. appendCRC relies on crc16, and validPack and getEEPROMData accept the
 * same two payload lengths.
 */
package it.candy.nfclibrary.classes;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.util.Log;

import it.candy.nfclibrary.st.nfc4.NFCTag;
import it.candy.nfclibrary.st.nfc4.STNfcTagHandler;

import java.util.Random;

public class NFCUtility {
	
	/**
	 * Concatenates the arrays in argument order, so {1,2} and {3} give {1,2,3}. With no arguments
	 * it returns an empty array, and a null element throws.
	 */
	public static byte[] appendArrays(byte[]... a) {
        int retSize= 0;

        for(int i=0;i<a.length;i++)
        	  retSize+=a[i].length;

        byte[] ret = new byte[retSize];
        
        int p = 0;
        for(int i=0;i<a.length;i++)
        {
        		
        	  byte[] t = a[i];
        	  int size = t.length;
          System.arraycopy(a[i], 0, ret, p, size);
          p = p + size;
        }

        return ret;
    }
	
	/**
	 * Fills a new array of the given length with bytes from java.util.Random.
	 */
	private static byte[] randomData(int lenght)
	{
		byte[] b = new byte[lenght];
		new Random().nextBytes(b);		
		return b;
	}
	
	/**
	 * XORs each byte in place with an 8-bit register that starts at 0xff and is clocked eight
	 * times per byte, so the first byte is always inverted. The register never depends on the
	 * data, so applying the method twice to the same buffer restores it.
	 */
	public static void whitening(byte[] data)
	{
		Log.e("white",Utility.debugArray(data));
		byte bit, reg = (byte)0xff; 
		bit=1;
 
		for (int i = 0; i < data.length; i++)
		{

			 data[i]^=reg;
			 
			 for(int k=0;k<8;k++)
			 {
			 // the register is shifted with the feedback bit of the previous step
			 byte newBit = (byte) ( (reg & 1) ^
					 		( (reg>>5) & 1) );
			 // Shifts the register right with the sign-extended top bit masked off; the bit saved
			 // in the previous step enters at bit 7.
			 reg = (byte) (((reg>>1) & 0x7f) | ((bit<<7) & 0x80));
			 bit = newBit;
			 
			 }
		}
	}
	
	
	/**
	 * Computes crc16 over data[offset] to data[length-3] and overwrites the last two bytes with
	 * the first two bytes Utility.intToByteArray returns. For example, a 10-byte array with offset
	 * 2 covers bytes 2 to 7 and fills bytes 8 and 9. The array needs at least offset+2 bytes.
	 */
	public static void appendCRC(byte[] data, int offset)
	{
		int dataSize = data.length - offset - 2;
		byte[] allData = new byte[dataSize];
		System.arraycopy(data, offset, allData, 0, dataSize);
		
		allData =  Utility.intToByteArray(crc16(allData));
		
		int posStart = data.length - 2;
		data[posStart] = allData[0];
		data[posStart + 1] = allData[1];
	}
	
	private static final int PRESET_VALUE = 0xFFFF;
    private static final int POLYNOMIAL = 0x6363;

    /**
     * Bitwise CRC that XORs each byte into the low end, then shifts right eight times, applying
     * POLYNOMIAL whenever the dropped bit is 1. The result is complemented and masked to 16 bits,
     * so an empty array gives 0.
     */
    public static int crc16(byte[] data)
    {



        int current_crc_value = PRESET_VALUE;
        for (int i = 0; i < data.length; i++) {
            current_crc_value = current_crc_value ^ (data[i] & 0xFF);
            for (int j = 0; j < 8; j++) {
                if ((current_crc_value & 0x0001) != 0) {
                    current_crc_value = (current_crc_value >>> 1) ^ POLYNOMIAL;
                } else {
                    current_crc_value = (current_crc_value >>> 1);
                }
            }
        }
        current_crc_value = ~current_crc_value;


        return current_crc_value & 0xffff;
    }

	
	/**
	 * Tries to put the tag in the system-file selected state and sends the state control command
	 * with the given state. A failed selection is only logged and does not stop the command.
	 */
	public static void updateGPO(boolean state, Tag mNfcTag)
	{
		NFCTag nfcTag = new NFCTag(mNfcTag);
		
		Ndef n = Ndef.get(mNfcTag);
		if (nfcTag.setInSelectSysFileState()!=1)
			Log.e("NFCLibraryEE", "Can not put the tag in SYS selected State");
		
		STNfcTagHandler tag_handler = ((STNfcTagHandler)nfcTag.getSTTagHandler());

		tag_handler.m24srSTStateCtrlcmd(state);
	}
	
	/**
	 * True when the message has at least two records and the second payload is 27 or 20 bytes
	 * long; the bytes themselves are not examined.
	 */
	public static boolean validPack(byte[] macAddress, NdefMessage mesg)
	{
		
		if (mesg!=null)
		{
			NdefRecord[] msgs=mesg.getRecords();
			if (msgs.length>1)
			{
				byte[]data=msgs[1].getPayload();
	
				Log.e("ABC",">"+Utility.debugArray(data)+"<");
				if (data.length==27)
				{
					return true;
				}
				if (data.length==20)
				{
					return true;
				}
			}
		}
		
		return false;
	}

	/**
	 * Splits the second record's payload into three strings using the platform default charset.
	 * The fields are bytes 0-15, byte 16, and then bytes 17-24 for a 27-byte payload or byte 17
	 * for a 20-byte one. Trailing bytes are ignored, and any other length or a null message gives
	 * null.
	 */
	public static String[] getEEPROMData(NdefMessage mesg)
	{
		
		if (mesg!=null)
		{
			NdefRecord[] msgs=mesg.getRecords();
			if (msgs.length>1)
			{
				byte[]data=msgs[1].getPayload();
				if (data.length==27)
				{
					String[] result=new String[3];
					byte[]startCode=new byte[16];
					System.arraycopy(data, 0, startCode, 0, 16);
					result[0]=new String(startCode);
					
					byte[]boardType=new byte[1];
					System.arraycopy(data, 16, boardType, 0, 1);
					result[1]=new String(boardType);
					
					byte[]eepromVer=new byte[8];
					System.arraycopy(data, 17, eepromVer, 0, 8);
					result[2]=new String(eepromVer);
					
					return result;
				}
				else
				{
					if (data.length==20)
					{
						String[] result=new String[3];
						byte[]startCode=new byte[16];
						System.arraycopy(data, 0, startCode, 0, 16);
						result[0]=new String(startCode);
						
						byte[]boardType=new byte[1];
						System.arraycopy(data, 16, boardType, 0, 1);
						result[1]=new String(boardType);
						
						byte[]eepromVer=new byte[1];
						System.arraycopy(data, 17, eepromVer, 0, 1);
						result[2]=new String(eepromVer);
						
						return result;
					}
				}
			}
		}
		
		return null;
	}
	
}
