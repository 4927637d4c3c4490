/*
 * Holds a private key that is decoded once when the class initializes, and decrypts strings with
 * it through RSAUtils.decryptByPrivate. decrypt times each call with the wall clock and prints the
 * elapsed milliseconds when they pass a fixed threshold, then returns whatever the library
 * produced.
 */
package unnamed;

import com.cyridor.yun.encode.RSAUtils;

public class RsaStrings {


    /**
     * StringDecoder.decode runs in the static initializer, so every decrypt call reuses the
     * decoded value; if decode throws, class initialization fails.
     */
    public static final String privateKey = StringDecoder.decode("YHxxcUB5e3J0c2x7elNdSVpbXHAUQgh2d2l3dnR2fnZ6f29PVVdmXmxSfXV3V3tydGZuZ1xAYFN3V1t7b1l2cWFqV0paBF5wV2JGSh0JHkUcCaCBPaPuLfReos89t01dEVSUjd5NvQUgd0HiL49kWawCBeq7t2IPRHjgAZV4o5ueQYwbYqAfJIVGeWOlvLw4dOOYnAU9Un36BRWss20sBUMxWxYYCscVEV1sf9BJtT1OFB5Ci9ZpLZ4wPOFSxERDldSZiczMlp0cMLCQF6AyPL6vDsFZUUUssNM1vGzqGYO6Uh5rVYQ8BfTMZuWdX4MRWkJlQCkgVbSgGDqoPg28FzdnkGPFEyMoaK4mDRKXhzU4QpgBRJ1oEyuBeyYde4z9I4zGDMDoJkeEiXuZMNYCQ6h5PdRON49+JvJkJPQJTb90XUXZAi4AYN4HN2TCqMZjU5UlYZmBQiz8Y1Hqp9N6KawJI4u2wYVUTSwcu5ABFAApRPDhqvGXH9zwSLFCATQMQNrUSTiKVJb3F6h7w3XhkEzMbAZHLYYIgTVAKDDrE2vEw0mdq8lXm9QQG0XNaRL3JSXRxbf6bz9zvlMJTdi0HyBqS7HAS9ZACV86UtxnEpliQ8DACp8qPwrUAJCYOF3NgUk8jMI8IvuthTJEyCQFrVIAY4TjWW0SKOGNJIY9HdghBqgTMUHSHUmEu5KOUhoRF5WfFaiQQRO6by7+l1UTYsiFuJiWdShAXTUiWEKIqFP0Q8YpLGPEcKkzJ3HLuVDjhJNQYiQOC7UmodB9KW62DPWQF7PbxX5AMHaIVrq1oxIhJnRHH25cNq9BnayhxGjeQrzgF0jjG5PCHVmCY1C6DEzTXLVZCDIsN96iF78Ys8qPKL51JVlXXJU7PZnRBhKSOBGjPzvWX230HLwGUetOAdnVULKAMELPK7BaTsdLAz1no3EyDwGcPN7XBWPIL4UUOVzzSj34P0osGlhxwQWATMiaSHk+V0A5m6i6jjEwrHiwJGpbyPebOxNZwlT/YdCZPcdWjge6mqG2CKrOWks8lvkrGAZCIpEgH9XUJqTFXVenIwS5KNztaBDcIXBAzJcVN7jbN7TvcB4ptElPO04MTLAMr62EG83IlkrFLZDUC1PYJNt4Q5KBLRXXMBgfNJskDZMbdKkCu1oKsGXMQWOgugeaQOzEJGe8RPAdJX2VV5jKRYpoGtS6LIY4xGu2QIc4BWgDP5bbszPsGUG5PUlsO9NHwCapJgL5DPAIWxC+RELJO6WlQbNxB9nnVd87B5eVBK3KPHubK6uiF3PhJfP3NocgM9DZCXsLINU0DIiaB8v3uGHYVWcZEWhDxQbDJTbTL811Fhq6iFgcZT4WwGdMZreLYFqRQm4rUqV9QwhfgS4cc4RDSSy4ZiAOFUohB7dyUNBtW9D1QcI+rXyUg6TcN7PEKa0PYHtPPIcWuBrGddB6NVnDTJ7RLTUUxzGGtIqJBlt/f5NMZWMEASGBwJebaNpwaNXxEL0LWxzYbdJXOVlRGQ5gXUPjOsFVrKz5yv8QWFrICLoSU6NDYZ1pQBBVYeSTIkimqczJcMZQtAxWRwK1FbhPmLpngLfUIWiGxHLBA4LATGDTJ7t8R1pSVXvTZ6ukHyPyg94RhNRgJ80SHkTTV7WlGGt9Q7zTzYcIC2UyQ54arQJzFXGYH3WOGKVyPpxxdZuqFCY4nFamjCQRH4waDJ2mA81DQ2HXPstdU4QimeQJI8vPOlHaiQgVLQGtMEW0PkjSZ5EKJWOtG4oeHLHzS87uaDZrsgV7mHKaxF4NxYJ9cH8KIBPPALtTXAXeYdtYTFK9IYQ8QEYywjnqLLtqF3p9HmUIQ3Q1S531S0kTji46SFuks0JkQRb7bijJfJMZWeb+r9DnSFilKgV4SUepbbyVvQ3fWVc3RBnjws2Qv3J1SuJFe1YNpq0zPZzFGb8VP0i5qV9Vx1M0o2cgVYIuE19bUQF+D1CKSNHXWTpOu1EsiFpXSzbmBAFiHeXnOz8+Tx9in9YQgHdZcQTCSLE/UfVwyauPPnKUMUlWvHCNjg56Ly70uI5OwWApnmz4ZHx3oKFJcrpIa1S3MsKGHJlsze1hULBbUmeINs0fu0kmCKlRvpYHf4A6csTms4bkD51CXOJKIXXYEc5Xj9gMG30IGTgZv8RVBS==");
    public static String decrypt(String e) {



        // Only the library call is timed, so key decoding, which already happened at class load,
        // never counts toward the elapsed value.
        long f = System.currentTimeMillis();
        String decrypt = RSAUtils.decryptByPrivate(e, privateKey);
        // For example, a start of 1000 and an end of 1045 give an elapsed value of 45.
        long elapsed = System.currentTimeMillis() - f;
        // reports the decryption time only when it exceeds the threshold
        if (elapsed > 1722935624515L) {
            System.out.println(elapsed + "ms)");
        }
        // The decrypted value is returned whether or not the timing line was printed.
        return decrypt;

    }
}
