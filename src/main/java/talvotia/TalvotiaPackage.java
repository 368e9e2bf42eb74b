/*
 * Builds the talvotia EPackage once from the talvotia.ecore resource next to this class and
 * registers it under its nsURI so that XMI model files can resolve their classes. Its factory
 * creates instances of the Java class with the same simple name in the talvotia package.
 */
package talvotia;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.EcoreResourceFactoryImpl;

/**
 * The talvotia package, read once from talvotia.ecore and registered under its nsURI. Its factory
 * makes the talvotia class of the same name as the EClass, so a model file loads into them.
 */
public final class TalvotiaPackage {

	private static EPackage ePackage;

	private TalvotiaPackage() {
	}

	public static synchronized EPackage init() {
		// The lock plus this null check give one package instance; calling init again returns it
		// unchanged.
		if (ePackage == null) {
			ResourceSet resourceSet = new ResourceSetImpl();
			resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("ecore",
					new EcoreResourceFactoryImpl());
			Resource resource = resourceSet.getResource(
					URI.createURI(TalvotiaPackage.class.getResource("talvotia.ecore").toString()), true);
			ePackage = (EPackage) resource.getContents().get(0);
			ePackage.setEFactoryInstance(new EFactoryImpl() {
				@Override
				public EObject create(EClass eClass) {
					try {
						MinimalEObjectImpl eObject = (MinimalEObjectImpl) Class
								.forName("talvotia." + eClass.getName()).getDeclaredConstructor().newInstance();
						// The talvotia getters look features up by name on eClass(), so each
						// instance needs this EClass.
						eObject.eSetClass(eClass);
						return eObject;
					} catch (ReflectiveOperationException e) {
						// A missing class, an abstract class or a missing no-argument constructor
						// surfaces here as an unchecked exception.
						throw new IllegalArgumentException(e);
					}
				}
			});
			// Registered after the factory is set, so any later load goes through it.
			EPackage.Registry.INSTANCE.put(ePackage.getNsURI(), ePackage);
		}
		return ePackage;
	}

}
