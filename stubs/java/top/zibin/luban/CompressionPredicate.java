// Stand-in for the Luban library's CompressionPredicate: decides whether an image path gets compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
