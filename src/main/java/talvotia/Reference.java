package talvotia;

import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * A reference of an entity.
 */
public class Reference extends MinimalEObjectImpl.Container {
}
