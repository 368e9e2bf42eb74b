package talvotia;

import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An attribute of an entity.
 */
public class Attribute extends MinimalEObjectImpl.Container {
}
