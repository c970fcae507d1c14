package ar.com.syrador.balancer;

/**
 * Representación de un servidor que tiene una URL/URI más un PESO.
 */
public class WeightedServer extends DefaultServer {
    
    /**
     * Relative share of picks; the constructor does not check the value.
     */
    private int weight;

    public WeightedServer(String url, int weight) {
        super(url);
        this.weight = weight;
    }

    public final int getWeight() {
        return weight;
    }
    
    

}
