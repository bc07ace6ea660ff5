/*
 * Converts samples by moving each 2-byte sample into, or out of, the upper two bytes of a 4-byte
 * slot.
 */
package com.wx.vrvoiceservice.utils;

public class BitConverter{
	
    /**
     * Shared by both methods: the first call fixes the buffer size for all later calls, and each
     * call returns the same array, overwritten by the next call.
     */
    public static int    outputLength = 0; 
	public static byte[] output;


	// 输出缓冲区只在第一次调用时按输入长度分配，之后复用
	public static byte[] Bit16ToBit32(byte[] input) { 
        if (outputLength == 0) {
					output = new byte[outputLength = input.length * 2];
		}
		for(int i = 0; i < input.length; i += 2) {
			output[i * 2 + 2] = input[i];
			output[i * 2 + 3] = input[i + 1];
		}
		return output; 
    }

    public static byte[] Bit32ToBit16(byte[] input) {
        if (outputLength == 0) {
            output = new byte[outputLength = input.length / 2];
        }
        for(int i = 0; i < input.length; i += 4) {
            output[i / 2] = input[i + 2];
            output[i / 2 + 1] = input[i + 3];
        }
        return output;
    }
}
