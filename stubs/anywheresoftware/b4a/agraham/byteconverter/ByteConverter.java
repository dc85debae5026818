/* Stand-in for the ByteConverter library (anywheresoftware.b4a.agraham.byteconverter.ByteConverter). */
package anywheresoftware.b4a.agraham.byteconverter;

public class ByteConverter {
    /** The bytes as upper-case hexadecimal, two digits each. */
    public String HexFromBytes(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) sb.append(String.format("%02X", b & 0xff));
        return sb.toString();
    }
}
