package com.renralio.tarot.module;

public class Code{

    private static final int XOR = 0xAA , FF = 0xFF ;

    // Unpacks the bytes of DATA in shuffled order and removes the XOR mask
    public static final String getCode()
     {

		int len = StaticVar.DATA.length;
		byte[] tmp = new byte[len * 4];

		for (int i = 0; i < len; i++) {
			int temp = StaticVar.DATA[i];

			tmp[i * 4 + 0] = (byte)~  ((temp >> 8) & FF);
			tmp[i * 4 + 1] = (byte)~  ((temp >> 16) & FF);
			tmp[i * 4 + 2] = (byte)   (temp >> 0 & FF);
			tmp[i * 4 + 3] = (byte)   (temp >> 24 & FF);
		}

		// The double inversion cancels, so slots 0 and 1 end up only XORed.
		for (int i = 0; i < tmp.length; i++)
			tmp[i] = (byte) ~(tmp[i] ^ XOR);

		String result = new String(tmp);
		return result;
	}
}
