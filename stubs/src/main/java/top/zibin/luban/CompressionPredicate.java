// Stand-in for top.zibin.luban.CompressionPredicate (Luban, not served by the registry).
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
