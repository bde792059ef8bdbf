/*
 * Decrypts the wrapped stream, read through a 4096-byte buffer, one block at a time, using
 * TEA-style rounds of shifts, adds and XORs over two 32-bit halves. fillBuffer is the only place
 * blocks are loaded. It keeps one byte of look-ahead so it knows when a block is the last one,
 * decrypts the block in place and sets how many of its bytes may be read. read, skip and available
 * all serve bytes from that block through blockPos and blockLen.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.decode;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decrypts the wrapped stream in blocks of 8 bytes; in mode 3 each block is
 * chained with the previous encrypted block. The last byte of the final block
 * gives the number of padding bytes.
 */
public final class DecryptingInputStream extends FilterInputStream {
    
    /**
     * Integer.MAX_VALUE means no look-ahead byte has been read yet; a negative value means the
     * input has ended.
     */
    private int pendingByte = Integer.MAX_VALUE;
    /**
     * Position of the current block in a cycle running from 1 to maxRounds.
     */
    private int chainPos = 1;
    
    private byte[] block = new byte[8];

    private int mode;
    private byte[] iv = new byte[8];
    private byte[] savedBlock = new byte[8];
    
    /**
     * Starting at 8 makes the first fillBuffer call load a block.
     */
    private int blockPos = 8;
    private int blockLen = 8;


    private int rounds;
    
    private int keyA;
    private int keyB;
    private int keyC;
    private int keyD;
    
    private final int threshold;
    /**
     * Used as the length of the chainPos cycle, not as a round count.
     */
    private final int maxRounds;  

    /**
     * threshold and maxRounds both default to 100; because they are equal, every block is
     * decrypted.
     */
    public DecryptingInputStream(InputStream in, int[] key, int alphabet, byte[] iv, int numRounds, int mode) throws IOException {
      

        this(in, key, alphabet, iv, numRounds, mode, 100, 100);
    }
    
    public DecryptingInputStream(InputStream in, int[] key, int alphabet, byte[] iv, int numRounds, int mode, int threshold, int maxRounds) throws IOException {     
        super(new BufferedInputStream(in, 4096));
        
        // Clamps the round count to 5..16, so 3 becomes 5 and 20 becomes 16.
        this.rounds = Math.min(Math.max(numRounds, 5),16);
        this.mode = mode;
       
        // Only mode 3 reads iv, and it must hold at least 8 bytes.
        if (mode == 3) {
            System.arraycopy(iv, 0, this.iv, 0, 8);
        }
        
        // key[0] becomes the high 32 bits and key[1] the low 32 bits. The mask stops sign
        // extension: without it, key[1] = -1 would set all 64 bits.
        long concatKey = (long) key[0] & 0xFFFFFFFFL;
        concatKey = (concatKey << 32);       

        long value2 = (long) key[1] & 0xFFFFFFFFL;
        concatKey |= value2;
        
        initKey(concatKey, alphabet);
        
        this.threshold = threshold;
        this.maxRounds = maxRounds;
    }
    
    @Override
    public int read() throws IOException {
        int len = fillBuffer();
        if (this.blockPos >= len) {
            
            return -1;        
        } else {        
            return this.block[this.blockPos++] & 255;
        }
        
    }

    @Override
    public int read(byte[] enc, int offset, int length) 
            throws IOException 
    {
    	// On early end of input, returns the bytes copied so far, length - (toRead - i). For
    	// example, offset 2, length 10 and 3 bytes left gives i = 5 and 10 - (12 - 5) = 3. It
    	// returns -1 only if nothing was copied.
    	int toRead = offset + length;
        for (int i = offset; i < toRead; i++) {
            int len = fillBuffer();
            if (this.blockPos >= len) {                
                if (i == offset) {
                    return -1;                  
                } else {
                    return length - (toRead - i);
                }
            } else {
                enc[i] = this.block[this.blockPos++];
            }
        }
        
        return length;
    }

    @Override
    public long skip(long s) 
            throws IOException 
    {
        // Skips one byte at a time through read, returning fewer than s at end of input and 0 for
        // a negative s.
        long count;
        for (count = 0; count < s; count++) {
            if (read() == -1) {
                break;
            }
        }
        
        return count;
    }
    
    @Override
    public int available() throws IOException {
        // Counts only the rest of the current block, and loads the next block if the current one
        // is used up.
        int len = fillBuffer();
        return len - this.blockPos;
    }
    
    @Override
    public boolean markSupported() {
    
        return false;
     }
        
    
    /**
     * With a salt of 0 the four key words come from initKeySchedule. Otherwise keyA takes the low
     * word and keyB the high word, and keyD and keyC combine the low word with the salt by
     * multiplying and XOR.
     */
    private void initKey(long tempKey, int salt) {
        if (salt == 0) {
            initKeySchedule(tempKey);
        } else {
            this.keyA = (int) tempKey;
            this.keyD = this.keyA * salt;
            this.keyC = this.keyA ^ salt;
            this.keyB = (int) (tempKey >> 32);           
        }
    }
    
  
    private void initKeySchedule(long tempKey) {        
        this.keyA = (int) tempKey;   
        long shiftedKey = tempKey >> 3;          
        this.keyD = (int) ((DELTA * shiftedKey) >> 32);
        this.keyC = (int) (tempKey >> 32);        
        shiftedKey += DELTA;               
        this.keyB = (int) shiftedKey;
    }
            
    /**
     * In mode 3 the encrypted block is saved before it is decrypted in place, so it can become the
     * next block's iv.
     */
    private void decryptBlock() {
        if (this.mode == 3) {
            System.arraycopy(this.block, 0, this.savedBlock, 0, this.block.length);
        }
        
    	// Packs the bytes big-endian; the masks remove the sign extension of negative bytes.
    	int v1 = ((this.block[0] << 24) & 0xFF000000) + ((this.block[1] << 16) & 0x00FF0000) + ((this.block[2] << 8) & 0x0000FF00) + (this.block[3] & 0x000000FF);
        int v2 = ((this.block[4] << 24) & 0xFF000000) + ((this.block[5] << 16) & 0x00FF0000) + ((this.block[6] << 8) & 0x0000FF00) + (this.block[7] & 0x000000FF);                      

        // The per-round sum falls from DELTA*rounds to DELTA, undoing the rounds in reverse order.
        for (int i = 0; i < this.rounds; i++) {
            v2 -= ((v1 << 4) + keyC) ^ (v1 + ((int) (DELTA * (this.rounds - i)))) ^ ((v1 >>> 5) + keyB);      
            v1 -= ((v2 << 4) + keyA) ^ (v2 + ((int) (DELTA * (this.rounds - i)))) ^  ((v2 >>> 5) + keyD);    
        }
        
        this.block[0] = (byte) (v1 >> 24);
        this.block[1] = (byte) (v1 >> 16);
        this.block[2] = (byte) (v1 >> 8);
        this.block[3] = (byte) (v1);
        this.block[4] = (byte) (v2 >> 24);
        this.block[5] = (byte) (v2 >> 16);
        this.block[6] = (byte) (v2 >> 8);
        this.block[7] = (byte) (v2);

        // Chaining: XOR with the previous encrypted block, or the given iv for the first block,
        // then keep this block's encrypted bytes for the next one.
        if (this.mode == 3) {
            xorWithIv();
            System.arraycopy(this.savedBlock, 0, this.iv, 0, this.savedBlock.length);
        } 
    }
    
    private void xorWithIv() {      
        for (int i = 0; i < 8; i++) {
            this.block[i] ^= this.iv[i];
        }
    }
    
    /**
     * Wraps within 1..maxRounds. With threshold 2 and maxRounds 4, blocks 1 and 2 are decrypted, 3
     * and 4 are passed on as read, and 5 and 6 are decrypted again.
     */
    private void advanceChain() {       
       if (this.chainPos < this.maxRounds) {
           this.chainPos++; 
       } else {
           this.chainPos = 1;
       }
    }
    
    private int fillBuffer() 
            throws IOException 
    {
        if (this.pendingByte == Integer.MAX_VALUE) {
            this.pendingByte = in.read();
        }
        
        // A new block is loaded only when blockPos has reached 8.
        if (this.blockPos == 8) {
            int i = 1;
            this.block[0] = (byte) this.pendingByte;
            if (this.pendingByte >= 0) {
                for (; i < 8;) {
                    int j = in.read(this.block, i, 8 - i);
                    if (!(j > 0)) break;
                    i += j; 
                }               
            }
            
            // Fewer than 8 bytes left in the input raises an IllegalStateException instead of
            // giving a partial block.
            if (i < 8) {
                throw new IllegalStateException("unexpected block size");
            }
            
            // When threshold equals maxRounds, every block is decrypted and chainPos stays
            // unchanged.
            if (this.threshold == this.maxRounds) {
                decryptBlock();
            } else {
                if (this.chainPos <= this.threshold) {
                    decryptBlock();
                }
                advanceChain();
            }
            
            // The look-ahead byte shows whether this block is the last one. If it is, its final
            // byte gives the padding count: block[7] = 3 leaves 5 readable bytes.
            this.pendingByte = in.read();
            this.blockPos = 0;
            this.blockLen = this.pendingByte < 0 ? 8 - (this.block[7] &0xFF) : 8;
        }

        return this.blockLen;
    }
    

    /**
     * 2^15 * (sqrt(5) - 1) is about 40503.9. The narrowing cast goes through int to 40503, which
     * lies outside the short range and wraps to -25033.
     */
    private static final short DELTA = (short) (((Math.pow(2, 15)) * (Math.sqrt(5) - 1)));
}
