// Ads stand-in: the mediation adapter that a loader builder is made with.
package d.b.b.a.e.a;

public class Ka {
}
