/*
 * An empty class that has only a public no-argument constructor.
 */
package clg.project.lkc;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
