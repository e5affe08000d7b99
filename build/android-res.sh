#!/usr/bin/env bash
# Android build steps that Maven has no plugin for; run by exec-maven-plugin in generate-sources.
#  1. unpack every AAR that Maven resolved (lists written by dependency:build-classpath) and put
#     the classes of its classes.jar (and libs/*.jar) into target/classes (compile/runtime AARs)
#     or target/test-classes (test-only AARs, e.g. androidx.test:monitor);
#  2. aapt2-compile the resources of every AAR and of the app, link them against the framework
#     resources into one resource APK that Robolectric loads (test_config.properties);
#  3. give resources the ids found in R.java files shipped under src/main/java (aapt2 --stable-ids),
#     generate R.java for the app package (aapt2) and for every library package (its R.txt symbols
#     with the final ids, as the Android Gradle plugin does) and drop the generated R.java of every
#     package that ships its own.
# Environment (set by the pom): BASEDIR TARGET ANDROID_JAR (framework APK, or a folder with its
# resources.arsc + AndroidManifest.xml) APP_PACKAGE; optional AAPT2, RES_DIR,
# MANIFEST, ASSETS_DIR, SHIPPED_R_DIR.
set -euo pipefail

: "${BASEDIR:?}" "${TARGET:?}" "${ANDROID_JAR:?}" "${APP_PACKAGE:?}"
AAPT2=${AAPT2:-aapt2}
RES_DIR=${RES_DIR:-$BASEDIR/src/main/res}
MANIFEST=${MANIFEST:-$BASEDIR/src/main/AndroidManifest.xml}
ASSETS_DIR=${ASSETS_DIR:-$BASEDIR/src/main/assets}
SHIPPED_R_DIR=${SHIPPED_R_DIR:-$BASEDIR/src/main/java}

W=$TARGET/android
GEN=$TARGET/generated-sources/r
START=$(date +%s)
mkdir -p "$W"

# Up to date? (same AAR lists, same res/manifest/assets/shipped R.java, same script and framework)
fingerprint() {
  { cat "$W/aars-main.txt" "$W/aars-all.txt" 2>/dev/null; echo "$ANDROID_JAR $APP_PACKAGE"
    sha1sum "$0"
    find "$RES_DIR" "$MANIFEST" "$ASSETS_DIR" "$ANDROID_JAR" -type f -printf '%p %s %T@\n' 2>/dev/null
    find "$SHIPPED_R_DIR" -name R.java -type f -printf '%p %s %T@\n' 2>/dev/null
  } | LC_ALL=C sort | sha1sum | cut -d' ' -f1
}
FP=$(fingerprint)
if [ -f "$W/resources.ap_" ] && [ -f "$W/fingerprint" ] && [ "$(cat "$W/fingerprint")" = "$FP" ] \
   && [ -f "$W/extracted.lst" ] && [ -d "$GEN" ]; then
  echo "android-res: up to date"
  exit 0
fi
rm -f "$W/fingerprint"

# Remove the library classes extracted by the previous run (dependency versions may have changed).
if [ -f "$W/extracted.lst" ]; then
  tr '\n' '\0' < "$W/extracted.lst" | xargs -0 rm -f
  rm -f "$W/extracted.lst"
fi
rm -rf "$W/aar" "$W/compiled" "$GEN" "$W/R-missing.txt"
mkdir -p "$W/aar" "$W/compiled" "$GEN" "$TARGET/classes" "$TARGET/test-classes"
touch "$W/extracted.lst"

# ANDROID_JAR may be a directory holding resources.arsc + AndroidManifest.xml (e.g. unpacked from
# org.robolectric:android-all:14-*): zip it into an APK that aapt2 -I accepts.
if [ -d "$ANDROID_JAR" ]; then
  rm -f "$W/framework.apk"
  (cd "$ANDROID_JAR" && zip -q -0 "$W/framework.apk" AndroidManifest.xml resources.arsc)
  ANDROID_JAR=$W/framework.apk
fi

read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
mapfile -t MAIN_AARS < <(read_list "$W/aars-main.txt")
mapfile -t ALL_AARS < <(read_list "$W/aars-all.txt")
declare -A IS_MAIN=()
for a in "${MAIN_AARS[@]}"; do IS_MAIN[$a]=1; done

unpack_jar() { # jar destdir
  unzip -Z1 "$1" | grep -v '/$' | sed "s|^|$2/|" >> "$W/extracted.lst"
  unzip -q -o "$1" -d "$2"
  rm -rf "$2/META-INF/MANIFEST.MF" "$2/module-info.class" "$2/META-INF/versions"
}

OVERLAYS=()          # compiled library resources, class-path order (first = highest priority)
LIB_RTXT=()          # "package R.txt" of every library with resource symbols
ASSET_ARGS=()
i=0
for aar in "${ALL_AARS[@]}"; do
  i=$((i + 1))
  name=$(printf '%03d-%s' "$i" "$(basename "$aar" .aar)")
  d=$W/aar/$name
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  dest=$TARGET/test-classes
  [ -n "${IS_MAIN[$aar]:-}" ] && dest=$TARGET/classes
  [ -f "$d/classes.jar" ] && unpack_jar "$d/classes.jar" "$dest"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unpack_jar "$j" "$dest"; done
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
    "$AAPT2" compile --dir "$d/res" -o "$W/compiled/$name.zip"
    OVERLAYS+=("$W/compiled/$name.zip")
  fi
  [ -d "$d/assets" ] && ASSET_ARGS+=(-A "$d/assets")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && [ -s "$d/R.txt" ]; then LIB_RTXT+=("$pkg $d/R.txt"); fi
done

LINK_INPUTS=()
for ((k = ${#OVERLAYS[@]} - 1; k >= 0; k--)); do LINK_INPUTS+=(-R "${OVERLAYS[$k]}"); done
if [ -d "$RES_DIR" ]; then
  "$AAPT2" compile --dir "$RES_DIR" -o "$W/compiled/app.zip"
  LINK_INPUTS+=(-R "$W/compiled/app.zip")     # the app's own resources win over the libraries'
fi
[ -d "$ASSETS_DIR" ] && ASSET_ARGS=(-A "$ASSETS_DIR" "${ASSET_ARGS[@]}")

link() { # extra aapt2 link arguments...
  "$AAPT2" link -I "$ANDROID_JAR" --manifest "$MANIFEST" --auto-add-overlay \
    "${ASSET_ARGS[@]}" "$@" "${LINK_INPUTS[@]}"
}

# ---- fixed ids from shipped R.java files --------------------------------------------------------
mapfile -t SHIPPED_R < <(find "$SHIPPED_R_DIR" -name R.java -type f 2>/dev/null | sort)
STABLE_ARGS=()
if [ ${#SHIPPED_R[@]} -gt 0 ]; then
  # pass 1: natural ids, which also tell the real resource names (R field names turn '.' into '_')
  link -o "$W/pass1.ap_" --emit-ids "$W/natural-ids.txt"
  rm -f "$W/stable-ids.txt" "$W/stable-ids-unmatched.txt"
  awk -v app="$APP_PACKAGE" -v out="$W/stable-ids.txt" -v unmatched="$W/stable-ids-unmatched.txt" '
    FNR == 1 { type = "" }
    FILENAME ~ /natural-ids\.txt$/ {       # com.example:type/real.name = 0x7f...
      split($1, a, ":"); split(a[2], b, "/")
      key = b[1] "/" b[2]; gsub(/[.:-]/, "_", key)
      real[key] = b[1] "/" b[2]; next
    }
    /(static|final)[^=]*class[ \t]+[A-Za-z_]+/ {
      for (f = 1; f <= NF; f++) if ($f == "class") { type = $(f + 1); sub(/[^A-Za-z_].*/, "", type) }
    }
    type != "" && type != "styleable" && $0 ~ /static[^=(]*[ \t]int[ \t]+[A-Za-z0-9_]+[ \t]*=[ \t]*(0[xX][0-9a-fA-F]+|[0-9]+)[ \t]*;/ {
      line = $0; sub(/^.*[ \t]int[ \t]+/, "", line)
      name = line; sub(/[ \t]*=.*/, "", name)
      v = line; sub(/^[^=]*=[ \t]*/, "", v); sub(/[ \t]*;.*/, "", v)
      id = (v ~ /^0[xX]/) ? tolower(v) : sprintf("0x%08x", v + 0)
      key = type "/" name
      if ((key in want) && want[key] != id) {
        printf "error: %s has id %s in %s but %s elsewhere\n", key, id, FILENAME, want[key] > "/dev/stderr"; bad = 1
      }
      want[key] = id
    }
    END {
      if (bad) exit 1
      n = 0; m = 0
      for (k in want) {
        if (k in real) { print app ":" real[k] " = " want[k] > out; n++ }
        else {  # no such resource: still reserve its id, so that no other resource takes it
          print app ":" k " = " want[k] > out; print k " = " want[k] > unmatched; m++
        }
      }
      printf "android-res: %d fixed ids from shipped R.java, %d of them name no resource (%s)\n", n + m, m, unmatched
      close(out)
    }' "$W/natural-ids.txt" "${SHIPPED_R[@]}"
  touch "$W/stable-ids.txt"
  STABLE_ARGS=(--stable-ids "$W/stable-ids.txt")
fi

# ---- final link ------------------------------------------------------------------------------------
link -o "$W/resources.ap_" --java "$GEN" \
  --output-text-symbols "$W/R.txt" --emit-ids "$W/final-ids.txt" "${STABLE_ARGS[@]}"

# R class of each library package: the symbols of its own R.txt, with the ids of the final table
# (what the Android Gradle plugin does; aapt2 --extra-packages would put every resource in each).
for entry in "${LIB_RTXT[@]}"; do
  pkg=${entry%% *}; rtxt=${entry#* }
  out=$GEN/${pkg//.//}/R.java
  [ -f "$out" ] && continue               # two AARs with one package: the first one wins
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" -v missing="$W/R-missing.txt" '
    FNR == 1 { f++ }
    f == 1 { k = $2 " " $3; full[k] = $0; next }           # final R.txt: int[]? type name value
    { k = $2 " " $3; if (!(k in full)) { print pkg ": " k > missing; next }
      if (!(k in seen)) { seen[k] = 1; n++; keys[n] = k; if (!($2 in tseen)) { tseen[$2] = 1; nt++; types[nt] = $2 } } }
    END {
      print "package " pkg ";\n\npublic final class R {\n  private R() {}"
      for (t = 1; t <= nt; t++) {
        print "\n  public static final class " types[t] " {\n    private " types[t] "() {}"
        for (i = 1; i <= n; i++) {
          split(keys[i], kt, " "); if (kt[1] != types[t]) continue
          line = full[keys[i]]; split(line, w, " ")
          v = line; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
          if (w[1] == "int[]") { gsub(/[{}]/, "", v); print "    public static int[] " w[3] " = new int[] {" v "};" }
          else print "    public static int " w[3] " = " v ";"
        }
        print "  }"
      }
      print "}"
    }' "$W/R.txt" "$rtxt" > "$out"
done

if [ ${#SHIPPED_R[@]} -gt 0 ]; then
  # every fixed id must have been honoured
  if ! awk 'FILENAME ~ /final-ids/ { got[$1] = $3; next } !($1 in got) || got[$1] != $3 {
              print "error: " $1 " wanted " $3 " got " got[$1] > "/dev/stderr"; bad = 1 }
            END { exit bad }' "$W/final-ids.txt" "$W/stable-ids.txt"; then
    echo "android-res: aapt2 did not keep the ids of the shipped R.java" >&2; exit 1
  fi
  # the shipped R.java replaces the generated one of its package
  for r in "${SHIPPED_R[@]}"; do
    p=$(sed -n 's/^[ \t]*package[ \t]\+\([A-Za-z0-9_.]*\)[ \t]*;.*/\1/p' "$r" | head -n 1)
    rm -f "$GEN/${p//.//}/R.java"
  done
fi
if [ -s "$W/R-missing.txt" ]; then
  echo "android-res: $(wc -l < "$W/R-missing.txt") symbols of library R.txt files are in no resource" \
    "(another version of their library won; see $W/R-missing.txt)"
fi
echo "$FP" > "$W/fingerprint"
echo "android-res: ${#ALL_AARS[@]} AARs (${#MAIN_AARS[@]} main), ${#OVERLAYS[@]} with resources," \
  "R classes for $(find "$GEN" -name R.java | wc -l) packages, resource APK $W/resources.ap_" \
  "($(($(date +%s) - START)) s)"
