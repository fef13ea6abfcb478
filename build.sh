#!/usr/bin/env bash
# Builds the code, packages each app's resources and checks its R.
set -u
cd "$(dirname "$0")"
mvn -q -B package dependency:copy-dependencies || exit 1
echo
body() { sed -n '/^public final class R {/,$p' "$1"; }
pass=0 fail=0
for app in starter:com/lanvaria/starter rotterdam:nl/midarel/rotterdam; do
    dir=${app%%:*} pkg=${app#*:}
    mkdir -p target/$dir
    if aapt package -f -M $dir/AndroidManifest.xml -S $dir/res \
        -I target/dependency/android-4.1.1.4.jar \
        -J target/$dir -F target/$dir.ap_ &&
        diff <(body target/$dir/R.java) <(body src/main/java/$pkg/R.java); then
        pass=$((pass + 1))
    else
        echo "FAIL: $dir"; fail=$((fail + 1))
    fi
done
echo "$pass passed, $fail failed"
[ $fail = 0 ]
