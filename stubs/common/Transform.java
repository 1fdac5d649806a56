// Stand-in for an unidentified outside function interface (common.Transform).
package common;

public interface Transform {
    Object apply(Object input);
}
