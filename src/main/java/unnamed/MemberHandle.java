/*
 * Wraps one object that is both an AccessibleObject and a Member, held in two fields typed for
 * each role. Member queries go to member and annotation queries go to accessibleObject.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Member;

// A reflected member seen as an AccessibleObject; everything goes to the member.
public class MemberHandle extends AccessibleObject implements Member {
    /**
     * Both fields refer to the same wrapped object.
     */
    public final AccessibleObject accessibleObject;
    public final Member member;

    /**
     * The intersection bound lets one argument fill both fields without a cast. setAccessible and
     * isAccessible are not forwarded, so they act on this wrapper's own flag, not the wrapped
     * member's.
     */
    public <M extends AccessibleObject & Member> MemberHandle(M member) {
        this.accessibleObject = member;
        this.member = member;
    }

    @Override
    public Class<?> getDeclaringClass() {
        return member.getDeclaringClass();
    }

    @Override
    public String getName() {
        return member.getName();
    }

    @Override
    public int getModifiers() {
        return member.getModifiers();
    }

    @Override
    public boolean isSynthetic() {
        return member.isSynthetic();
    }

    @Override
    public <A extends Annotation> A getAnnotation(Class<A> annotationClass) {
        return accessibleObject.getAnnotation(annotationClass);
    }

    @Override
    public Annotation[] getAnnotations() {
        return accessibleObject.getAnnotations();
    }

    @Override
    public Annotation[] getDeclaredAnnotations() {
        return accessibleObject.getDeclaredAnnotations();
    }
}
