package IxviNor.Model;

/**
 * Base class of the models
 */
public abstract class AbstractModel {

}
