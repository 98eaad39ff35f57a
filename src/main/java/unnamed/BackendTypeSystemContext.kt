/*
 * Declares an interface that extends w9k and adds its own type queries for nullability,
 * annotations, class names, primitive and inline types and parameter bounds. It also redeclares
 * many inherited members without bodies, so every implementation must supply them. Several return
 * types are the inputs of other members: asCapturedType yields bo2 for captureStatus, lowerType
 * and typeConstructor; asFlexibleType yields pe6 for lowerBound, upperBound and asDynamicType; and
 * asDefinitelyNotNullType yields nm4 for original. The nullable results are how a query reports
 * that a type is not of the asked kind, so callers must check for null before chaining.
 */
package unnamed

interface BackendTypeSystemContext : w9k {
    /**
     * A null result means there is no underlying type to return, so callers must handle null.
     */
    fun getUnsubstitutedUnderlyingType(type: o2a): o2a?

    fun hasAnnotation(type: o2a, fqName: pl6): Boolean

    /**
     * Takes no flag, unlike withNullability further down, which can also make a type non-null.
     */
    fun makeNullable(type: o2a): o2a

    /**
     * A redeclaration without a body is abstract here even if w9k supplies a default, so each
     * implementing class must define it.
     */
    override fun areEqualTypeConstructors(first: w7k, second: w7k): Boolean

    override fun argumentsCount(type: o2a): Int

    override fun asArgumentList(type: znf): e7k

    /**
     * A non-null result is the bo2 that captureStatus, isOldCapturedType, lowerType and
     * typeConstructor accept.
     */
    override fun asCapturedType(type: fzg): bo2?

    override fun asCapturedTypeUnwrappingDnn(type: znf): bo2?

    override fun asDefinitelyNotNullType(type: znf): nm4?

    override fun asDynamicType(type: pe6): c75?

    override fun asFlexibleType(type: o2a): pe6?

    override fun asRigidType(type: o2a): znf?

    override fun asTypeArgument(type: o2a): f7k

    /**
     * Returns a nullable znf, so callers must handle a null result as well as a captured type.
     */
    override fun captureFromArguments(type: znf, captureStatus: sn2): znf?

    override fun captureStatus(type: bo2): sn2

    /**
     * Pairs with size(list), so a caller indexing an e7k should stay below that count.
     */
    override fun get(list: e7k, index: Int): f7k

    /**
     * Returns non-null, unlike getArgumentOrNull, which takes a znf and returns f7k? when there is
     * no argument to give back.
     */
    override fun getArgument(type: o2a, index: Int): f7k

    override fun getArgumentOrNull(type: znf, index: Int): f7k?

    override fun getArguments(type: o2a): List<f7k>

    /**
     * Returns ql6?, a different type from the pl6 that hasAnnotation takes.
     */
    fun getClassFqNameUnsafe(typeConstructor: w7k): ql6?

    override fun getParameter(typeConstructor: w7k, index: Int): y8k

    /**
     * Works together with parametersCount and getParameter on the same w7k.
     */
    override fun getParameters(typeConstructor: w7k): List<y8k>

    /**
     * Both primitive lookups return null when they find no smd for the constructor.
     */
    fun getPrimitiveArrayType(typeConstructor: w7k): smd?

    fun getPrimitiveType(typeConstructor: w7k): smd?

    fun getRepresentativeUpperBound(parameter: y8k): o2a

    /**
     * Returns null when an argument carries no type, so callers must check for null.
     */
    override fun getType(argument: f7k): o2a?

    override fun getTypeParameter(variable: jak): y8k?

    override fun getTypeParameterClassifier(typeConstructor: w7k): y8k?

    override fun getUpperBounds(parameter: y8k): List<o2a>

    /**
     * Overloaded on the parameter type, so the compiler picks this or the y8k version from the
     * static type of the argument.
     */
    override fun getVariance(argument: f7k): kak

    override fun getVariance(parameter: y8k): kak

    override fun isAnyConstructor(typeConstructor: w7k): Boolean

    override fun isCapturedType(type: o2a): Boolean

    override fun isClassType(type: znf): Boolean

    override fun isClassTypeConstructor(typeConstructor: w7k): Boolean

    override fun isCommonFinalClassConstructor(typeConstructor: w7k): Boolean

    /**
     * The o2a and znf versions are separate overloads, chosen from the declared type of the
     * argument.
     */
    override fun isDefinitelyNotNullType(type: o2a): Boolean

    override fun isDefinitelyNotNullType(type: znf): Boolean

    override fun isDenotable(typeConstructor: w7k): Boolean

    override fun isDynamic(type: o2a): Boolean

    override fun isError(type: o2a): Boolean

    override fun isIntegerLiteralTypeConstructor(typeConstructor: w7k): Boolean

    override fun isIntersection(typeConstructor: w7k): Boolean

    override fun isNotNullTypeParameter(type: o2a): Boolean

    override fun isNothing(type: o2a): Boolean

    override fun isNothingConstructor(typeConstructor: w7k): Boolean

    override fun isNullableType(type: o2a): Boolean

    override fun isOldCapturedType(type: bo2): Boolean

    override fun isPrimitiveType(type: fzg): Boolean

    override fun isProjectionNotNull(type: bo2): Boolean

    override fun isRawType(type: o2a): Boolean

    override fun isSingleClassifierType(type: znf): Boolean

    override fun isStarProjection(argument: f7k): Boolean

    override fun isStubType(type: znf): Boolean

    override fun isStubTypeForBuilderInference(type: znf): Boolean

    override fun isTypeVariableType(type: o2a): Boolean

    fun isUnderKotlinPackage(typeConstructor: w7k): Boolean

    override fun hasFlexibleNullability(type: o2a): Boolean

    override fun hasRecursiveBounds(parameter: y8k, selfConstructor: w7k?): Boolean

    override fun identicalArguments(first: znf, second: znf): Boolean

    override fun intersectTypes(types: Collection<o2a>): o2a

    override fun isFlexible(type: o2a): Boolean

    override fun isFlexibleWithDifferentTypeConstructors(type: o2a): Boolean

    fun isInlineClass(typeConstructor: w7k): Boolean

    override fun isIntegerLiteralType(type: znf): Boolean

    override fun isMarkedNullable(type: o2a): Boolean

    /**
     * Takes the pe6 that asFlexibleType returns, while lowerBoundIfFlexible accepts any o2a.
     */
    override fun lowerBound(type: pe6): znf

    override fun lowerBoundIfFlexible(type: o2a): znf

    override fun lowerType(type: bo2): o2a?

    override fun makeDefinitelyNotNullOrNotNull(type: o2a): o2a

    override fun makeDefinitelyNotNullOrNotNull(type: o2a, preserve: Boolean): o2a

    /**
     * Maps the nm4 from asDefinitelyNotNullType back to a fzg.
     */
    override fun original(type: nm4): fzg

    override fun originalIfDefinitelyNotNullable(type: znf): fzg

    override fun parametersCount(typeConstructor: w7k): Int

    override fun possibleIntegerTypes(type: znf): Collection<o2a>

    /**
     * Accepts the ao2 that typeConstructor(bo2) returns.
     */
    override fun projection(typeConstructor: ao2): f7k

    override fun size(list: e7k): Int

    override fun substitutionSupertypePolicy(type: znf): q7k.c

    override fun supertypes(typeConstructor: w7k): Collection<o2a>

    /**
     * Three overloads differ only in parameter type, and only the bo2 version returns ao2 instead
     * of w7k.
     */
    override fun typeConstructor(type: bo2): ao2

    override fun typeConstructor(type: o2a): w7k

    override fun typeConstructor(type: znf): w7k

    override fun upperBound(type: pe6): znf

    override fun upperBoundIfFlexible(type: o2a): znf

    /**
     * The o2a and znf overloads each return the same kind of type they are given.
     */
    override fun withNullability(type: o2a, nullable: Boolean): o2a

    override fun withNullability(type: znf, nullable: Boolean): znf

    /**
     * Returns a nullable list, so callers must handle a null result as well as an empty one.
     */
    override fun fastCorrespondingSupertypes(type: znf, typeConstructor: w7k): List<znf>?
}
